/*
 * Bundles many small deferred actions behind one Runnable: the constructor stores two untyped
 * operands and an integer kind, and run() casts the operands to the types that kind expects and
 * then performs that action. Callers must pair each kind with operands of the matching types,
 * because a mismatch fails with a ClassCastException only when run() executes, not when the task
 * is built. The actions cover surface termination logging, observer delivery, GL input and output
 * surface setup, camera capture callbacks and use-case state, and starting an update download.
 * Shared state lives outside this class, mostly in static UpdateManager fields guarded by its
 * lock.
 */
package app.bridge

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.ArrayMap
import android.util.LongSparseArray
import android.view.Surface
import androidx.activity.OnBackPressedDispatcher
import app.base.BaseActivity
import app.base.ReceiverCompat
import app.cache.CacheHolder
import app.cache.SparseCacheUpdater
import app.camera2.Camera2Device
import app.camera2.CaptureControl
import app.camera2.CaptureResultDispatcher
import app.camera2.CaptureResultListener
import app.camera2.SessionUpdateWaiter
import futures.FutureResolver
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.core.PermissionHelper
import app.dualprocessing.DualFrameProcessor
import app.dualprocessing.DualSurfaceReleaseCallback
import app.font.TypefaceCallback
import app.function.EventConsumer
import app.futures.FutureChains
import app.gl.GlChecks
import app.lifecycle.LifecycleTask
import logging.CameraLog
import app.output.OutputCloseCallback
import app.preview.PreviewHost
import app.preview.PreviewSurfaceHolder
import processing.OutputSurface
import app.processing.FrameProcessor
import app.processing.RequestInfoCallback
import app.processing.SurfaceReleaseCallback
import app.status.StatusWatcher
import camera.CameraExecutors
import app.surface.FrameSurfaceRequest
import app.surface.OutputEvent
import app.surface.StateObserver
import app.surface.SurfaceProvider
import app.task.DownloadCompleteReceiver
import app.task.DownloadProgress
import app.task.RemoteVersion
import app.task.UpdateManager
import app.task.UpdateStateIdle
import app.text.MessageHandler
import com.sollavel.android.R
import java.io.File
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/** Runs one of several deferred actions on [first] and [second], chosen by [kind]. */
class TaskDispatcher(
  val first: Any?,
  val kind: Int,
  val second: Any?,
) : Runnable {

  /**
   * The suppression covers the generic collection casts in kinds 16, 17 and 20, which type erasure
   * keeps from being checked at runtime.
   */
  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when (kind) {
      0 -> {
        val handle = first as SurfaceHandle
        val trace = second as String
        try {
          // get() blocks whichever thread runs this task until the surface's termination future
          // completes.
          handle.terminationFuture.get()
          // usedCount is decremented only after termination succeeds, so a failed future leaves
          // the shared count unchanged.
          handle.printCounts(SurfaceHandle.usedCount.decrementAndGet(), SurfaceHandle.totalCount.get(), "Surface terminated")
        } catch (e: Exception) {
          CameraLog.report("DeferrableSurface", "Unexpected surface termination for $handle\nStack Trace:\n$trace")
          // closed and useCount are read under the handle's lock so the message shows one
          // consistent snapshot before the wrapped exception is thrown.
          synchronized(handle.lock) {
            val message = String.format(
              "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
              handle, handle.closed, handle.useCount
            )
            throw IllegalArgumentException(message, e)
          }
        }
      }
      1 -> {
        val source = first as LiveDataSource
        val adapter = second as ObserverAdapter
        (source.liveData as androidx.lifecycle.b0_2).f(adapter)
      }
      2 -> {
        val adapter = first as ObserverAdapter
        val result = second as ObservedResult
        // The active flag is checked at delivery time, not when the task was posted, so a result
        // queued before the adapter was deactivated is dropped.
        if (adapter.active.get()) {
          adapter.observer.onNewData(result.value)
        }
      }
      3 -> {
        val activity: BaseActivity = first as BaseActivity
        val dispatcher = second as OnBackPressedDispatcher
        activity.observerRegistry.register(LifecycleTask(dispatcher, 2, activity))
      }
      4 -> {
        SparseCacheUpdater.update(first as CacheHolder, second as LongSparseArray<*>)
      }
      5 -> {
        (first as TypefaceCallback).onTypefaceReady(second as Typeface)
      }
      6 -> {
        val processor = first as FrameProcessor
        val output = second as OutputSurface
        // The close callback gets the processor, the constant 1 and the same output, so it refers
        // to the entry stored in outputSurfaces below.
        val value = output.obtainSurface(processor.executor, OutputCloseCallback(processor, 1, output))
        processor.renderer.registerOutputSurface(value)
        processor.outputSurfaces.put(output, value)
      }
      7 -> {
        val holder = first as FrameProcessor
        val factory = second as FrameSurfaceRequest
        holder.inputCount++
        val impl = holder.renderer
        // Both checks run before the SurfaceTexture is built: the renderer must already be
        // initialized and this code must be on its GL thread, since the texture is bound to the
        // renderer's texture name.
        GlChecks.checkInitialized(impl.initialized as AtomicBoolean, true)
        GlChecks.checkGlThread(impl.glThread as Thread)
        val texture = impl.textureName
        val surfaceTexture = SurfaceTexture(texture)
        val resolution = factory.resolution
        // Frames arrive at the request's resolution, so a 1920x1080 request yields a 1920x1080
        // buffer.
        surfaceTexture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight())
        val surface = Surface(surfaceTexture)
        val mainHandler = holder.executor
        factory.setInfoListener(mainHandler, RequestInfoCallback(holder, 1, factory))
        // The release callback gets both the SurfaceTexture and the Surface so the two can be
        // released together once the consumer is done.
        factory.provideSurface(surface, mainHandler, SurfaceReleaseCallback(holder, factory, surfaceTexture, surface))
        // The holder itself is the frame listener, and callbacks run on its handler's thread.
        surfaceTexture.setOnFrameAvailableListener(holder, holder.handler)
      }
      8 -> {
        val output = first as OutputSurface
        val sAtomicReference = second as AtomicReference<*>
        // The consumer is read from the reference when the task runs, so whichever consumer was
        // stored last receives the event; a null reference fails the cast.
        val functionRef = sAtomicReference.get()
        functionRef as EventConsumer
        functionRef.accept(OutputEvent(output))
      }
      9 -> {
        val viewModel = first as DualFrameProcessor
        val factory = second as FrameSurfaceRequest
        viewModel.inputCount++
        val impl = viewModel.renderer
        val isVideo = factory.isPrimary
        val size = factory.resolution
        GlChecks.checkInitialized(impl.initialized as AtomicBoolean, true)
        GlChecks.checkGlThread(impl.glThread as Thread)
        // isPrimary selects both the texture name and the field the SurfaceTexture is kept in.
        val texId = if (isVideo) impl.primaryTextureName else impl.secondaryTextureName
        val surfaceTexture = SurfaceTexture(texId)
        surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight())
        val surface = Surface(surfaceTexture)
        factory.provideSurface(surface, viewModel.executor, DualSurfaceReleaseCallback(viewModel, surfaceTexture, surface))
        if (isVideo) {
          viewModel.primaryTexture = surfaceTexture
        } else {
          viewModel.secondaryTexture = surfaceTexture
          // Only the secondary texture registers the processor as frame listener; the primary
          // texture is stored without one.
          surfaceTexture.setOnFrameAvailableListener(viewModel, viewModel.handler)
        }
      }
      10 -> {
        val viewModel = first as DualFrameProcessor
        val o = second as OutputSurface
        // Same flow as kind 6, but for the dual processor and with the constant 2 in the close
        // callback.
        val value = o.obtainSurface(viewModel.executor, OutputCloseCallback(viewModel, 2, o))
        viewModel.renderer.registerOutputSurface(value)
        viewModel.outputSurfaces.put(o, value)
      }
      11 -> {
        val context = first as Context
        val remote = second as RemoteVersion
        // canRequestPackageInstalls exists only from API 26; below that, installing is treated as
        // allowed.
        val canInstall = if (Build.VERSION.SDK_INT >= 26) {
          context.packageManager.canRequestPackageInstalls()
        } else {
          true
        }
        if (!canInstall) {
          UpdateManager.requestInstallPermission(context)
          UpdateManager.showToast(context, R.string.settings_update_need_install_permission)
          // Clearing running and returning to the idle state lets a later attempt start again.
          UpdateManager.running.set(false)
          UpdateManager.setListener(UpdateStateIdle)
        } else {
          UpdateManager.cancel(context)
          val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
          val query = DownloadManager.Query()
          // An unfiltered query lists every download the manager returns to this app.
          val cursor = dm.query(query)
          // Drop earlier update downloads that are still known to the download manager
          cursor?.use {
            val idIdx = cursor.getColumnIndex(DownloadManager.COLUMN_ID)
            val uriIdx = cursor.getColumnIndex(DownloadManager.COLUMN_URI)
            // A negative index means the column is absent, and then nothing is removed.
            if (idIdx >= 0 && uriIdx >= 0) {
              while (cursor.moveToNext()) {
                val uri = cursor.getString(uriIdx) ?: continue
                // A download counts as an update if it matches a known update URL or any path
                // containing "/sollavel-android-" ending in ".apk".
                val isOurs = uri == "https://updates.example/apps/sollavel-android-latest.apk" ||
                  uri == "https://updates.example/apps/sollavel-android-universal-latest.apk" ||
                  uri.endsWith("/sollavel-android-latest.apk") || uri.endsWith("/sollavel-android-universal-latest.apk") ||
                  (uri.contains("/sollavel-android-") && uri.endsWith(".apk"))
                if (isOurs) {
                  // Removal failures are swallowed so one bad entry does not stop the loop.
                  runCatching { dm.remove(cursor.getLong(idIdx)) }
                }
              }
            }
          }
          // Falls back to internal storage when external files storage is unavailable.
          val downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
          val targetFile = File(downloadDir, "sollavel-android-latest.apk")
          // The file name is fixed for every update, so an earlier copy at that path is deleted
          // first.
          if (targetFile.exists()) {
            targetFile.delete()
          }
          val pm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
          val uri = Uri.parse(remote.apkUrl)
          // The description uses versionName, or versionCode when the name is blank; a blank name
          // with code 42 shows 42.
          val req = DownloadManager.Request(uri)
            .setTitle(context.getString(R.string.app_name))
            .setDescription(
              context.getString(
                R.string.settings_update_downloading_version,
                remote.versionName.ifBlank { remote.versionCode.toString() }
              )
            )
            .setMimeType("application/vnd.android.package-archive")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)
          // The receiver is registered before enqueue so a completion broadcast cannot arrive
          // while no receiver exists; the failure path below unregisters it again.
          val receiver = DownloadCompleteReceiver(context, pm, targetFile)
          val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
          // API 33 and up go through ReceiverCompat; older levels pass the permission from
          // PermissionHelper and a null scheduler, so the broadcast is handled on the main thread.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.register(context, receiver, filter)
          } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val flags = PermissionHelper.receiverPermission(context)
            context.registerReceiver(receiver, filter, flags, null)
          } else {
            val flags = PermissionHelper.receiverPermission(context)
            @Suppress("UnspecifiedRegisterReceiverFlag")
            context.registerReceiver(receiver, filter, flags, null)
          }
          // Stays -1 only when the destination or enqueue throws, and that path returns before the id is stored.
          var enqueueId = -1L
          try {
            // The destination throws when external files storage is unavailable; that fails here like enqueue.
            enqueueId = pm.enqueue(req.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "sollavel-android-latest.apk"))
          } catch (_: Exception) {
            runCatching { context.unregisterReceiver(receiver) }
            UpdateManager.showToast(context, R.string.settings_update_failed)
            UpdateManager.running.set(false)
            UpdateManager.setListener(UpdateStateIdle)
            return
          }
          // The id, receiver and context are written together under the lock, so any reader
          // holding the same lock sees them as one set; lastProgress starts at -1L, below any byte
          // count.
          synchronized(UpdateManager.lock) {
            UpdateManager.downloadId = enqueueId
            UpdateManager.receiver = receiver
            UpdateManager.appContext = context
            UpdateManager.lastProgress = -1L
            UpdateManager.lastUpdateTime = System.currentTimeMillis()
          }
          UpdateManager.setListener(DownloadProgress(0L, -1L))
          val handler = UpdateManager.mainHandler
          val poller = UpdateManager.updatePoller
          // Removing pending posts of the poller before posting it leaves at most one queued
          // poller from this path, even if a download is started again.
          handler.removeCallbacks(poller)
          handler.post(poller)
          UpdateManager.showToast(context, R.string.settings_update_started)
        }
      }
      12 -> {
        val holder = first as TargetWrapper
        val mergedTree = second as FrameSurfaceRequest
        val source = holder.target as PreviewHost
        // The request is handed to the target's handler; target must be a PreviewHost.
        source.requestHandler.handleRequest(mergedTree)
      }
      13 -> {
        val applier = first as PreviewSurfaceHolder
        val removedNode = second as FrameSurfaceRequest
        val tree = applier.currentRequest
        // The identity check clears state only for the exact request being removed, so removing an
        // older request leaves a newer one in place.
        if (tree != null && tree === removedNode) {
          applier.currentRequest = null
          applier.targetSize = null
        }
        val vn = applier.pendingTask
        if (vn != null) {
          // Any pending task is cancelled whether or not the request matched.
          vn.cancel()
          applier.pendingTask = null
        }
      }
      14 -> {
        (first as MessageHandler).handle(second as String)
      }
      15 -> {
        val builder = first as CaptureControl
        val deferred = second as FutureResolver
        val updated = builder.updateSession()
        // The waiter future wraps the result of updateSession, and its outcome is passed on to
        // deferred through the direct executor, so deferred completes on whichever thread
        // completes that future.
        FutureChains.propagate(
          true,
          CallbackToFutureAdapter.getFuture(SessionUpdateWaiter(builder, updated)),
          deferred,
          CameraExecutors.directExecutor()
        )
      }
      16 -> {
        val builder = first as CaptureControl
        val key = second as CaptureCallback
        val s = builder.callbackSet
        (s.callbacks as HashSet<CaptureCallback>).remove(key)
        (s.executors as ArrayMap<CaptureCallback, Any?>).remove(key)
      }
      17 -> {
        val queue = first as CaptureResultDispatcher
        val result = second as TotalCaptureResult
        val listeners = queue.listeners as HashSet<CaptureResultListener>
        val it = listeners.iterator()
        val matched = HashSet<CaptureResultListener>()
        // Matches are collected first and removed after iterating, because removing from the set
        // during iteration would throw ConcurrentModificationException; with three listeners of
        // which two return true, one remains.
        while (it.hasNext()) {
          val request = it.next()
          if (request.onCaptureResult(result)) {
            matched.add(request)
          }
        }
        if (!matched.isEmpty()) {
          listeners.removeAll(matched)
        }
      }
      18 -> {
        val surface = first as Surface
        val surfaceTexture = second as SurfaceTexture
        // The Surface is released before the SurfaceTexture it was built on.
        surface.release()
        surfaceTexture.release()
      }
      19 -> {
        val cam = first as Camera2Device
        val outSet = second as FutureResolver
        val serializable = cam.repeatingSurface
        if (serializable == null) {
          // With no repeating surface the answer is false; otherwise it is whether that surface's
          // id is attached.
          outSet.set(java.lang.Boolean.FALSE)
        } else {
          val appSettings = Camera2Device.idFor(serializable)
          val set = cam.attachState.isAttached(appSettings)
          outSet.set(set)
        }
      }
      20 -> {
        val cam = first as Camera2Device
        val name = second as String
        cam.debugLog("Use case $name INACTIVE", null)
        val map = cam.attachState.attachInfoMap as LinkedHashMap<String, UseCaseState>
        if (map.containsKey(name)) {
          val queue = map[name]!!
          queue.active = false
          // The entry is dropped only when the use case is neither active nor attached; an
          // attached one keeps its entry with active false.
          if (!queue.attached) {
            map.remove(name)
          }
        }
        // The session is refreshed even when the name was not in the map.
        cam.refreshSession()
      }
      21 -> {
        (first as ChangeListener).onChange(second as ChangeEvent)
      }
      22 -> {
        val watcher = first as StatusWatcher
        (second as ObserverHost).dispatchTo(watcher)
      }
      23 -> {
        val ref1 = first as ReleasableResource
        val ref2 = second as ReleasableResource?
        ref1.release()
        // second may be null, and then only first is released.
        ref2?.release()
      }
      24 -> {
        val observer = first as StateObserver
        (second as ObserverHost).dispatchTo(observer)
      }
      else -> {
        (first as SurfaceProvider).onSurfaceRequested(second as FrameSurfaceRequest)
      }
    }
  }
}
