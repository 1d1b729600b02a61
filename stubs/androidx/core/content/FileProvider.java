// Stand-in for androidx FileProvider: names a file by a content Uri under the given authority and
// opens the file behind such a Uri.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

public class FileProvider extends ContentProvider {
    /**
     * Any file gets a Uri, its absolute path under a root segment; androidx maps the file through
     * the paths declared in the provider's meta-data and throws for a file outside them.
     */
    public static Uri getUriForFile(Context context, String authority, File file) {
        Uri.Builder b = new Uri.Builder().scheme("content").authority(authority).appendPath("root");
        for (String part : file.getAbsolutePath().split("/")) if (!part.isEmpty()) b.appendPath(part);
        return b.build();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = uri.getPath().substring("/root".length());
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Gives null, where androidx answers with the file's display name and size.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
