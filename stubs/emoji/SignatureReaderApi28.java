// Stand-in for emoji2's DefaultEmojiCompatConfig API 28 helper under a readable name: the signing certificates.
package emoji;

public final class SignatureReaderApi28 extends signing.SignatureReader {
    public SignatureReaderApi28(int kind) {
        super(kind);
    }

    @Override
    public android.content.pm.Signature[] getSignatures(android.content.pm.PackageManager packageManager, String packageName) throws android.content.pm.PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, android.content.pm.PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
    }
}
