/*
 * Checks that a file shared through the app's FileProvider authority is served with its bytes,
 * type, name and size, both by the provider the manifest declares and by a GenericFileProvider
 * built from the paths resource id, and that each was recorded in TypeManager with the expected
 * managed type, signature and arguments. A file outside the shared directory must get no URI. Each
 * provider is handed to assertServes as a ContentInterface.
 */
package com.dalveria.myocp;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentInterface;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import mono.android.TypeManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GenericFileProviderTest {
   /**
    * Must match the authority of the provider in the manifest, since both the resolver and
    * resolveContentProvider look it up by this string.
    */
   private static final String AUTHORITY = "com.dalveria.myocp.fileprovider";
   private final Context context = RuntimeEnvironment.getApplication();

   // FileProvider caches each authority's roots statically, while each test gets its own data
   // directory.
   @Before
   public void clearCachedRoots() throws Exception {
      Field cache = FileProvider.class.getDeclaredField("sCache");
      cache.setAccessible(true);
      ((Map<?, ?>)cache.get(null)).clear();
   }

   // Shares a new file of the files directory and checks that content serves its bytes, type, name
   // and size.
   private void assertServes(ContentInterface content) throws Exception {
      File file = new File(this.context.getFilesDir(), "note.txt");
      Files.write(file.toPath(), "hello".getBytes(UTF_8));
      Uri uri = FileProvider.getUriForFile(this.context, AUTHORITY, file);
      // The files segment is the root name the paths resource gives the files directory, followed
      // by the file's path below it.
      assertEquals("content://com.dalveria.myocp.fileprovider/files/note.txt", uri.toString());
      // AutoCloseInputStream closes the file descriptor together with the stream.
      try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(content.openFile(uri, "r", null))) {
         assertEquals("hello", new String(in.readAllBytes(), UTF_8));
      }
      assertEquals("text/plain", content.getType(uri));
      try (Cursor cursor = content.query(uri, null, null, null)) {
         // The cursor starts before its single row, so it must be moved first.
         cursor.moveToFirst();
         assertEquals("note.txt", cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
         // Five is the byte count of hello.
         assertEquals(5, cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)));
      }
   }

   @Test
   public void manifestProviderServesSharedFiles() throws Exception {
      this.assertServes(this.context.getContentResolver());
      // activations is an identity map, so only the very instance living in this process finds its
      // entry.
      Object provider = this.context.getContentResolver().acquireContentProviderClient(AUTHORITY).getLocalContentProvider();
      TypeManager.Activation activation = TypeManager.activations.get(provider);
      assertEquals("MyOCP_Mobile.XForms.Droid.DependencyServices.GenericFileProvider, MyOCP_Mobile.XForms.Android", activation.typeName());
      // The no-argument constructor is recorded with an empty signature and no arguments.
      assertEquals("", activation.signature());
      assertArrayEquals(new Object[0], activation.args());
   }

   @Test
   public void fileOutsideSharedDirectoryIsRefused() {
      // The cache directory is not among the shared roots, so getUriForFile refuses it.
      File file = new File(this.context.getCacheDir(), "secret.txt");
      assertThrows(IllegalArgumentException.class, () -> FileProvider.getUriForFile(this.context, AUTHORITY, file));
   }

   @Test
   public void providerBuiltWithPathsIdServesSharedFiles() throws Exception {
      // Looks the file_paths XML resource up by name; getIdentifier gives 0 if there is none.
      int pathsId = this.context.getResources().getIdentifier("file_paths", "xml", this.context.getPackageName());
      GenericFileProvider provider = new GenericFileProvider(pathsId);
      // The manifest's ProviderInfo gives this unregistered instance the same authority;
      // assertServes then calls the instance directly, not through the resolver.
      provider.attachInfo(this.context, this.context.getPackageManager().resolveContentProvider(AUTHORITY, 0));
      this.assertServes(provider);
      TypeManager.Activation activation = TypeManager.activations.get(provider);
      // The int constructor is recorded with the managed Int32 signature and its one argument, the
      // boxed resource id.
      assertEquals("System.Int32, mscorlib", activation.signature());
      assertArrayEquals(new Object[]{pathsId}, activation.args());
   }
}
