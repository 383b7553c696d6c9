/**
 * Stand-in for TakePhoto 4.1.x (not the real library): starts the system gallery or camera, turns
 * the returned Uris into local files (content Uris are copied to the cache), compresses them when
 * enabled and reports takeSuccess / takeFail / takeCancel.
 */
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class TakePhotoImpl implements TakePhoto {
    public static final int RC_PICK_FROM_GALLERY = 6701;
    public static final int RC_PICK_FROM_CAPTURE = 6702;
    public static final int RC_PICK_MULTIPLE = 6703;

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    private Uri outPutUri;
    private int limit = 1;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this(TContextWrap.of(activity), listener);
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this(TContextWrap.of(fragment), listener);
    }

    private TakePhotoImpl(TContextWrap contextWrap, TakeResultListener listener) {
        this.contextWrap = contextWrap;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        outPutUri = savedInstanceState.getParcelable("takephoto.outPutUri");
        limit = savedInstanceState.getInt("takephoto.limit", 1);
        compressConfig = (CompressConfig) savedInstanceState.getSerializable("takephoto.compressConfig");
        showCompressDialog = savedInstanceState.getBoolean("takephoto.showCompressDialog");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("takephoto.outPutUri", outPutUri);
        outState.putInt("takephoto.limit", limit);
        outState.putSerializable("takephoto.compressConfig", compressConfig);
        outState.putBoolean("takephoto.showCompressDialog", showCompressDialog);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // When showCompressDialog is true, the real library shows a progress dialog while
        // compressing; this stub only keeps and saves the flag and never shows a dialog.
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void onPickFromGallery() {
        limit = 1;
        Intent pick = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        Intent content = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        start(RC_PICK_FROM_GALLERY, pick, content);
    }

    @Override
    public void onPickMultiple(int limit) {
        if (limit <= 1) {
            onPickFromGallery();
            return;
        }
        // The real library picks several images through its own album screen; this stub instead
        // asks the system picker with EXTRA_ALLOW_MULTIPLE.
        this.limit = limit;
        Intent content = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        start(RC_PICK_MULTIPLE, content);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        limit = 1;
        this.outPutUri = outPutUri;
        if ("file".equals(outPutUri.getScheme())) {
            File parent = new File(outPutUri.getPath()).getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();
        }
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, cameraUri(outPutUri))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(RC_PICK_FROM_CAPTURE, capture);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK_FROM_GALLERY && requestCode != RC_PICK_FROM_CAPTURE && requestCode != RC_PICK_MULTIPLE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == RC_PICK_FROM_CAPTURE) {
                File file = outPutUri == null ? null : toFile(outPutUri, 0);
                if (file == null || !file.isFile() || file.length() == 0) throw new IOException("没有获取到拍摄的照片");
                images.add(TImage.of(file.getPath(), TImage.FromType.CAMERA));
            } else {
                for (Uri uri : returnedUris(data)) {
                    images.add(TImage.of(toFile(uri, images.size()).getPath(), TImage.FromType.OTHER));
                }
                if (images.isEmpty()) throw new IOException("没有获取到选择的图片");
            }
        } catch (Exception e) {
            listener.takeFail(TResult.of(images), e.getMessage());
            return;
        }
        for (TImage image : images) compress(image);
        listener.takeSuccess(TResult.of(images));
    }

    /** Starts the first intent that some activity can handle; reports takeFail when none can. */
    private void start(int requestCode, Intent... intents) {
        for (Intent intent : intents) {
            try {
                if (contextWrap.getFragment() != null) {
                    contextWrap.getFragment().startActivityForResult(intent, requestCode);
                } else {
                    contextWrap.getActivity().startActivityForResult(intent, requestCode);
                }
                return;
            } catch (ActivityNotFoundException ignored) {
            }
        }
        listener.takeFail(TResult.of((TImage) null), "没有找到可以处理图片的应用");
    }

    /** A file Uri cannot leave the app from Android 7 on: it is shared through the app's FileProvider when one covers it. */
    private Uri cameraUri(Uri uri) {
        if (!"file".equals(uri.getScheme()) || Build.VERSION.SDK_INT < 24) return uri;
        Context context = contextWrap.getActivity();
        File file = new File(uri.getPath());
        try {
            ProviderInfo[] providers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers != null) {
                for (ProviderInfo provider : providers) {
                    try {
                        if (FileProvider.class.isAssignableFrom(context.getClassLoader().loadClass(provider.name))) {
                            return FileProvider.getUriForFile(context, provider.authority.split(";")[0], file);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        return uri;
    }

    private List<Uri> returnedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) return uris;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && uris.size() < limit; i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        }
        if (uris.isEmpty() && data.getData() != null) uris.add(data.getData());
        return uris;
    }

    /** A file Uri gives its path; any other Uri is copied into the cache. */
    private File toFile(Uri uri, int index) throws IOException {
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        Context context = contextWrap.getActivity();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        File file = new File(cacheDir(), "takephoto_" + System.currentTimeMillis() + "_" + index + "."
                + (extension == null ? "jpg" : extension));
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("无法读取图片: " + uri);
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) out.write(buffer, 0, n);
        }
        return file;
    }

    private File cacheDir() {
        File dir = new File(contextWrap.getActivity().getCacheDir(), "takephoto");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** Scales the longer side down to maxPixel and lowers JPEG quality until maxSize; the original path stays when that is not needed or fails. */
    private void compress(TImage image) {
        image.setCompressPath(image.getOriginalPath());
        if (compressConfig == null) return;
        File source = new File(image.getOriginalPath());
        int maxPixel = compressConfig.getMaxPixel() > 0 ? compressConfig.getMaxPixel() : Integer.MAX_VALUE;
        int maxSize = compressConfig.getMaxSize() > 0 ? compressConfig.getMaxSize() : Integer.MAX_VALUE;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        int longest = Math.max(options.outWidth, options.outHeight);
        if (longest <= 0 || (longest <= maxPixel && source.length() <= maxSize)) return;
        options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longest / (options.inSampleSize * 2) >= maxPixel) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) return;
        float scale = Math.min(1f, (float) maxPixel / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > maxSize && quality > 10) {
            bytes.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File target = new File(cacheDir(), "compress_" + System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bytes.writeTo(out);
        } catch (IOException e) {
            return;
        }
        image.setCompressPath(target.getPath());
        image.setCompressed(true);
    }
}
