/*
 * No-argument action whose kind picks one of seven behaviours over the receiver and argument it
 * was built with. Kinds 0, 1 and 5 forward a RoutingMode, ForeignAppStatus or String to a
 * one-argument callback; kind 2 opens a URL; kind 3 requests an image-reading permission; kind 4
 * clears a text state and raises a flag state. Any other kind builds a name-to-index map for a
 * serial descriptor. Kinds 0, 1, 4 and 5 fall out of the switch to return Unit, kinds 2 and 3
 * return Unit directly, and the default returns a map.
 */
package app.settings.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import core.ForeignAppStatus;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import o6.w_2;

import q1.s0_2;

import app.tunnel.RoutingMode;

public final class MultiActionRunnable implements a7.a_2 {

	public final int kind;
	public final Object receiver;
	public final Object argument;

	public MultiActionRunnable(Object receiver, int kind, Object argument) {
		this.kind = kind;
		this.receiver = receiver;
		this.argument = argument;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				((a7.c_2)receiver).e((RoutingMode)argument);
				break;
			case 1:
				((a7.c_2)receiver).e((ForeignAppStatus)argument);
				break;
			case 2:
				Context context = (Context)receiver;
				String str = (String)argument;
				// Parsing or starting the VIEW intent may fail, for example when no activity
				// handles the URL; the failure goes to d7.a_2.createFailure instead of propagating.
				try {
					Uri url = Uri.parse(str);
					Intent intent = new Intent("android.intent.action.VIEW", url);
					context.startActivity(intent);
				} catch (Throwable error) {
					d7.a_2.createFailure(error);
				}
				return Unit.INSTANCE;
			case 3:
				Context context2 = (Context)receiver;
				c.i_2 launcher = (c.i_2)argument;
				// From API 33 (Android 13) the media-specific permission is chosen; older releases
				// use the external-storage permission.
				String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
				// launcher.W is called only when c0.j_2.q returns nonzero for the chosen
				// permission.
				if (c0.j_2.q(context2, permission) != 0) {
					launcher.W(permission);
				}
				return Unit.INSTANCE;
			case 4:
				s0_2 cacheEntry = (s0_2)receiver;
				s0_2 cacheEntry2 = (s0_2)argument;
				// The text entry is emptied before the flag entry becomes TRUE.
				cacheEntry.setValue("");
				cacheEntry2.setValue(Boolean.TRUE);
				break;
			case 5:
				((a7.c_2)receiver).e((String)argument);
				break;
			default:
				// Maps every alternative JSON name of the descriptor's elements to the element index
				u7.d_2 serialDescriptor = (u7.d_2)receiver;
				x7.b_2 json = (x7.b_2)argument;

				final LinkedHashMap linkedHashMap = new LinkedHashMap();
				// Calling getClass on json.a throws NullPointerException if it is null, before the
				// descriptor is read.
				json.a.getClass();
				y7.f_2.d(serialDescriptor, json);
				for (int i2 = 0, len = serialDescriptor.d(); i2 < len; i2++) {
					Iterable elements = serialDescriptor.i(i2);
					ArrayList filterOf = new ArrayList();
					for (Object filteringBy : elements) {
						if (filteringBy instanceof x7.d_2) {
							filterOf.add(filteringBy);
						}
					}
					// An element counts only when exactly one x7.d_2 annotation is present; zero
					// or two such annotations leave it with no alternative names.
					x7.d_2 serialNameAnnotation = (x7.d_2) (filterOf.size() == 1 ? filterOf.get(0) : null);
					if (serialNameAnnotation != null) {
						String[] names = serialNameAnnotation.names();
						if (names != null) {
							for (String name : names) {
								// Enum descriptors (kind equal to u7.e_2.O) are called "enum
								// value" in the error message; all others are called "property".
								String kindName = Intrinsics.areEqual(serialDescriptor.c(), u7.e_2.O) ? "enum value" : "property";

								// For example, if element 0 lists "uid" and element 1 also lists
								// "uid", the second name is refused and t7.d_2 names both
								// elements; w_2.T fetches the index already stored for that name.
								if (linkedHashMap.containsKey(name)) {
									throw new t7.d_2("The suggested name '" + name + "' for " + kindName + ' ' + serialDescriptor.e(i2) + " is already one of the names for " + kindName + ' ' + serialDescriptor.e(((Number)w_2.T(name, linkedHashMap)).intValue()) + " in " + serialDescriptor);
								}
								linkedHashMap.put(name, i2);
							}
						}
					}
				}
				// An empty map is not returned; o6.u_2.K is returned in its place.
				if (linkedHashMap.isEmpty()) {
					return o6.u_2.K;
				}
				return linkedHashMap;
		}
		return Unit.INSTANCE;
	}
}
