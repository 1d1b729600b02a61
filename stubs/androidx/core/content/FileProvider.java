// Stand-in for androidx FileProvider: names a file by a content Uri under the given authority.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {
    public static Uri getUriForFile(Context context, String authority, File file) {
        Uri.Builder b = new Uri.Builder().scheme("content").authority(authority).appendPath("root");
        for (String part : file.getAbsolutePath().split("/")) if (!part.isEmpty()) b.appendPath(part);
        return b.build();
    }
}
