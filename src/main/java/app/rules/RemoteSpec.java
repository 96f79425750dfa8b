package app.rules;

import b7.j_2;

/**
 * Value pair of a file name and its URL. Two specs are equal only when both fields match.
 */
public final class RemoteSpec {
    public final String fileName;
    public final String url;

    public RemoteSpec(String fileName, String url) {
        this.fileName = fileName;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteSpec)) {
            return false;
        }
        RemoteSpec remoteSpec = (RemoteSpec) obj;
        if (!j_2.a(this.fileName, remoteSpec.fileName)) {
            return false;
        }
        return j_2.a(this.url, remoteSpec.url);
    }

    @Override
    public final int hashCode() {
        // This dereferences both fields, so neither may be null. The hash is fileName.hashCode() *
        // 31 + url.hashCode().
        return this.url.hashCode() + (this.fileName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RemoteSpec(fileName=" + this.fileName + ", url=" + this.url + ")";
    }
}
