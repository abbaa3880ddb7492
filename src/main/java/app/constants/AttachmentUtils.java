/*
 * Static helpers for local attachments. They turn file:, content: and Downloads-provider URIs into
 * filesystem paths through the media "_data" column, and they split extensions off names and
 * paths. They map extensions to MIME types, icons and display labels. Images are rotated by their
 * EXIF orientation and saved again, and files are opened in another app through a FileProvider
 * URI. Two extension forms are in use: getFileExtension and getExtensionFromPath return the text
 * without the dot, while getDotExtension keeps it. The is*Extension checks mostly expect the
 * dotted form.
 */
package app.constants;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import co.valmera.app.data.model.notices.history.Attachment;
import co.edvin.yaakj.R;


import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import util.UriResolver;

public class AttachmentUtils {
    
    /**
     * The attachment keeps both the original URI string, parsed as a Uri, and the resolved local
     * path, and its uploaded flag starts at 0. The local path is null when getRealPath throws, and
     * it is the unchanged input string when no path could be resolved.
     */
    public static Attachment createAttachment(String path, Context context) {
        Attachment attachment = new Attachment();
        String localPath = getRealPath(context, path);
        attachment.setPathUri(Uri.parse(path));
        attachment.setLocalPath(localPath);
        attachment.setIsUploaded(0);
        return attachment;
    }

    /**
     * Reads the "_data" column from the first row the content resolver returns for the URI. It
     * gives null when there is no cursor, no row, or any exception. The finally block closes the
     * cursor on every path, including after the value has been read for the return.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs){
        Cursor cursor = null;
        String column = "_data";
        String[] projection = {column};
        try{
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()){
                int columnIndex = cursor.getColumnIndexOrThrow(column);
                return  cursor.getString(columnIndex);
            }


        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (cursor != null)
                cursor.close();
        }

        return null;
    }
    
    /**
     * Exact, case-sensitive lookup of an extension given without its dot. "jpg" gives
     * "image/jpeg", but "JPG" and ".jpg" fall to "application/octet-stream". A null extension
     * makes the string switch throw NullPointerException.
     */
    public static String getMimeType(String extension){

        String type;
        switch (extension) {

            case "json":
                type = "application/json";
                break;
            case "js":
                type = "application/javascript";
                break;
            case "m3u8":
                type = "application/vnd.apple.mpegurl";
                break;
            case "jardiff":
                type = "application/x-java-archive-diff";
                break;
            case "jnlp":
                type = "application/x-java-jnlp-file";
                break;
            case "jad":
                type = "text/vnd.sun.j2me.app-descriptor";
                break;
            case "wml":
                type = "text/vnd.wap.wml";
                break;
            case "wmlc":
                type = "application/vnd.wap.wmlc";
                break;
            case "kml":
                type = "application/vnd.google-earth.kml+xml";
                break;
            case "kmz":
                type = "application/vnd.google-earth.kmz";
                break;
            case "7z":
                type = "application/x-7z-compressed";
                break;
            case "cco":
                type = "application/x-cocoa";
                break;
            case "run":
                type = "application/x-makeself";
                break;
            case "pl":
            case "pm":
                type = "application/x-perl";
                break;
            case "prc":
            case "pdb":
                type = "application/x-pilot";
                break;
            case "rar":
                type = "application/x-rar-compressed";
                break;
            case "rpm":
                type = "application/x-redhat-package-manager";
                break;
            case "sea":
                type = "application/x-sea";
                break;
            case "swf":
                type = "application/x-shockwave-flash";
                break;
            case "sit":
                type = "application/x-stuffit";
                break;
            case "tcl":
            case "tk":
                type = "application/x-tcl";
                break;
            case "der":
            case "pem":
            case "crt":
                type = "application/x-x509-ca-cert";
                break;
            case "xpi":
                type = "application/x-xpinstall";
                break;
            case "xhtml":
                type = "application/xhtml+xml";
                break;
            case "xspf":
                type = "application/xspf+xml";
                break;
            case "xml":
                type = "text/xml";
                break;
            case "zip":
                type = "application/zip";
                break;
            case "doc":
                type = "application/msword";
                break;
            case "docx":
                type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                break;
            case "xls":
                type = "application/vnd.ms-excel";
                break;
            case "xlsx":
                type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                break;
            case "ppt":
                type = "application/vnd.ms-powerpoint";
                break;
            case "pptx":
                type = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
                break;
            case "ra":
                type = "audio/x-realaudio";
                break;
            case "mpeg":
            case "mpg":
                type = "video/mpeg";
                break;
            case "mov":
                type = "video/quicktime";
                break;
            case "flv":
                type = "video/x-flv";
                break;
            case "avi":
                type = "video/x-msvideo";
                break;
            case "ts":
                type = "video/mp2t";
                break;
            case "wmv":
                type = "video/x-ms-wmv";
                break;
            case "3gpp":
            case "3gp":
                type = "video/3gpp";
                break;
            case "mp4":
                type = "video/mp4";
                break;
            case "webm":
                type = "video/webm";
                break;
            case "m4v":
                type = "video/x-m4v";
                break;
            case "mng":
                type = "video/x-mng";
                break;
            case "asf":
            case "asx":
                type = "video/x-ms-asf";
                break;
            case "m4a":
                type = "audio/x-m4a";
                break;
            case "midi":
            case "mid":
            case "kar":
                type = "audio/midi";
                break;
            case "mp3":
                type = "audio/mpeg";
                break;
            case "ogg":
                type = "audio/ogg";
                break;
            case "htm":
            case "html":
            case "shtml":
                type = "text/html";
                break;
            case "txt":
                type = "text/plain";
                break;
            case "css":
                type = "text/css";
                break;
            case "eps":
            case "ps":
            case "ai":
                type = "application/postscript";
                break;
            case "jpeg":
            case "jpg":
                type = "image/jpeg";
                break;
            case "webp":
                type = "image/webp";
                break;
            case "atom":
                type = "application/atom+xml";
                break;
            case "rss":
                type = "application/rss+xml";
                break;
            case "htc":
                type = "text/x-component";
                break;
            case "mml":
                type = "text/mathml";
                break;
            case "png":
                type = "image/png";
                break;
            case "tiff":
            case "tif":
                type = "image/tiff";
                break;
            case "wbmp":
                type = "image/vnd.wap.wbmp";
                break;
            case "ico":
                type = "image/x-icon";
                break;
            case "jng":
                type = "image/x-jng";
                break;
            case "bmp":
                type = "image/x-ms-bmp";
                break;
            case "svg":
            case "svgz":
                type = "image/svg+xml";
                break;
            case "gif":
                type = "image/gif";
                break;
            case "ear":
            case "war":
            case "jar":
                type = "application/java-archive";
                break;
            case "hqx":
                type = "application/mac-binhex40";
                break;
            case "pdf":
                type = "application/pdf";
                break;
            case "rtf":
                type = "application/rtf";
                break;
            case "eot":
                type = "application/vnd.ms-fontobject";
                break;
            case "woff":
                type = "application/font-woff";
                break;
            default:
                type = "application/octet-stream";
                break;
        }

        return type;

    }
    /**
     * Matching uses substring containment, not equality. Any extension that appears inside ".txt",
     * such as "txt", ".txt", "x" or the empty string, picks the text icon. Branch order therefore
     * decides: "pdf" passes the first five tests and matches ".pdf". Matching is case-sensitive,
     * so "PDF" gets the unknown-file icon, and the initial value is always overwritten.
     */
    public static int getFileIconRes(String extension) {
        int iconDrawable = R.drawable.ic_attachment_audio;
        if (".txt".contains(extension)) {
            iconDrawable = R.drawable.ic_txt;
        } else if (".xlsx".contains(extension) || ".xls".contains(extension)) {
            iconDrawable = R.drawable.ic_excel;
        } else if (".ppt".contains(extension) || ".pptx".contains(extension)) {
            iconDrawable = R.drawable.ic_ppt;
        } else if (".doc".contains(extension) || ".docx".contains(extension)) {
            iconDrawable = R.drawable.ic_word;
        } else if (".pdf".contains(extension)) {
            iconDrawable = R.drawable.ic_pdf;
        } else if (".zip".contains(extension)) {
            iconDrawable = R.drawable.ic_zip;
        } else if (".jpg".contains(extension) || ".jpeg".contains(extension) || ".png".contains(extension)) {
            iconDrawable = R.drawable.ic_image_orange;
        } else if (".m4a".contains(extension) || ".mp4".contains(extension)) {
            iconDrawable = R.drawable.ic_attachment_audio;
        } else {
            iconDrawable = R.drawable.ic_unknown_file;
        }
        return iconDrawable;
    }
    /**
     * Returns the text after the last dot with no dot, for example "report.final.PDF" gives "PDF".
     * A name with no dot gives "", and so does a name that ends in a dot.
     */
    public static String getFileExtension(File file) {
        String name = file.getName();
        int lastIndexOf = name.lastIndexOf(".");
        if (lastIndexOf == -1) {
            return "";
        }
        return name.substring(lastIndexOf).replace(".", "");
    }

    /**
     * Same result as getFileExtension, but for a nullable path string. The last dot anywhere in
     * the string is used, so a dot in a directory name counts when the file name itself has none.
     */
    public static String getExtensionFromPath(String path) {
        if (path == null) {
            return "";
        }
        int lastIndexOf = path.lastIndexOf(".");
        if (lastIndexOf == -1) {
            return "";
        }
        return path.substring(lastIndexOf).replace(".", "");
    }


    /**
     * Keeps the leading dot, so "photo.jpg" gives ".jpg". This is the form that
     * isDocumentExtension and isPdfExtension compare against. Null input or no dot gives "".
     */
    public static String getDotExtension(String path) {
        if (path == null) {
            return "";
        }
        int lastIndexOf = path.lastIndexOf(".");
        if (lastIndexOf == -1) {
            return "";
        }
        return path.substring(lastIndexOf);

    }

    /**
     * No guards. A path without a dot makes lastIndexOf return -1 and substring(-1) throw
     * StringIndexOutOfBoundsException, and a null path throws NullPointerException.
     */
    public static String getDotExtensionOrThrow(String filePath) {
        return filePath.substring(filePath.lastIndexOf("."));
    }


    /**
     * Builds a view intent for a FileProvider URI under the authority held in a string resource,
     * granting the receiver read access. The MIME type comes from the content resolver. Returns
     * null when no installed activity can handle the intent.
     */
    public static Intent createViewIntent(Context context, File fileTarget) {
        Uri fileUri = FileProvider.getUriForFile(context, context.getString(R.string.valmera_provider_authority), fileTarget);
        Intent openIntent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        openIntent.setDataAndType(fileUri, context.getContentResolver().getType(fileUri));
        if (openIntent.resolveActivity(context.getPackageManager()) != null) {
            return openIntent;
        }
        return null;
    }

    /**
     * Returns the part after the last "/", so "/a/b/c.pdf" gives "c.pdf" and "dir/" gives "". A
     * string without "/" is returned unchanged.
     */
    public static String getFileName(String str) {
        int lastIndexOf = str.lastIndexOf("/");
        return (lastIndexOf == -1 || lastIndexOf >= str.length()) ? str : str.substring(lastIndexOf + 1);
    }

    /**
     * Cuts only the last extension, so "a.tar.gz" gives "a.tar". A string with no dot is returned
     * unchanged.
     */
    public static String removeExtension(String s) {
        int lastIndexOf = s.lastIndexOf(".");
        if (lastIndexOf == -1) {
            return s;
        }
        return s.substring(0, lastIndexOf);
    }

    /**
     * Downloads-provider URIs get special handling. A document id with the "raw:" prefix already
     * holds the path, which is returned without it. Any other id is parsed as a number and
     * appended to the public downloads URI before querying "_data". A non-numeric id throws inside
     * the try and leaves the result null. URIs from other authorities are queried directly.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        String filePath = null;
        if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
            try {
                final String id = DocumentsContract.getDocumentId(uri);
                if (id.startsWith("raw:")) return id.replaceFirst("raw:", "");
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.parseLong(id));
                filePath = getDataColumn(context, contentUri, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            filePath = getDataColumn(context, uri, null, null);
        }
        return filePath;
    }

    /**
     * The scheme is compared without regard to case here. A file: URI gives its path, and a
     * content: URI goes through getPathFromUri. Any other scheme, or a null lookup, falls back to
     * the original string. null is returned only when parsing itself throws.
     */
    public static String resolveFilePath(Context context, String filePath) {
        String tempFilePath = null;
        try {
            Uri uri = Uri.parse(filePath);
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                tempFilePath = uri.getPath();
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                tempFilePath = getPathFromUri(context, uri);
            }
            tempFilePath = tempFilePath != null ? tempFilePath : filePath;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempFilePath;
    }
    /**
     * Unlike resolveFilePath, the "file" scheme must be lowercase. Every other URI, including
     * content:, is passed to UriResolver. A null result falls back to the input string, and any
     * exception gives null.
     */
    public static String getRealPath(Context context, String url) {
        try {
            String realPath  = null;
            Uri uri = Uri.parse(url);
            if ("file".equals(uri.getScheme())) {
                realPath = uri.getPath();
            } else {
                realPath = UriResolver.Companion.getPath(context, uri);
            }
            realPath = realPath != null ? realPath : url;
            return realPath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Same substring matching and branch order as getFileIconRes, returning a localized label
     * instead of an icon. Here "m4a" and "mp4" get separate audio and video labels. For example,
     * "p" fails the text and spreadsheet tests and matches ".ppt", giving the presentation label.
     */
    public static String getFileTypeName(Context context, String extension) {
        String type;
        if (".txt".contains(extension)) {
            type = context.getResources().getString(R.string.text_file);
        } else if (".xlsx".contains(extension) || ".xls".contains(extension)) {
            type = context.getResources().getString(R.string.excel_file);
        } else if (".ppt".contains(extension) || ".pptx".contains(extension)) {
            type = context.getResources().getString(R.string.ppt_file);
        } else if (".doc".contains(extension) || ".docx".contains(extension)) {
            type = context.getResources().getString(R.string.doc_file);
        } else if (".pdf".contains(extension)) {
            type = context.getResources().getString(R.string.pdf_file);
        } else if (".zip".contains(extension)) {
            type = context.getResources().getString(R.string.zip_file);
        } else if (".jpg".contains(extension) || ".jpeg".contains(extension) || ".png".contains(extension)) {
            type = context.getResources().getString(R.string.photo_file);
        } else if (".m4a".contains(extension)) {
            type = context.getResources().getString(R.string.audio_file);
        } else if (".mp4".contains(extension)) {
            type = context.getResources().getString(R.string.video_file);
        } else {
            type = context.getResources().getString(R.string.unknown_type_file);
        }
        return type;

    }

    /**
     * Same matching as getFileIconRes, but it picks from the newer icon set with distinct audio
     * and video icons. An extension that matches nothing gets the new unknown-file icon.
     */
    public static int getFileIconResId(String extension) {
        int iconDrawable;
        if (".txt".contains(extension)) {
            iconDrawable = R.drawable.ic_txt;
        } else if (".xlsx".contains(extension) || ".xls".contains(extension)) {
            iconDrawable = R.drawable.ic_excel;
        } else if (".ppt".contains(extension) || ".pptx".contains(extension)) {
            iconDrawable = R.drawable.ic_ppt;
        } else if (".doc".contains(extension) || ".docx".contains(extension)) {
            iconDrawable = R.drawable.ic_doc_new;
        } else if (".pdf".contains(extension)) {
            iconDrawable = R.drawable.ic_pdf_new;
        } else if (".zip".contains(extension)) {
            iconDrawable = R.drawable.ic_zip;
        } else if (".jpg".contains(extension) || ".jpeg".contains(extension) || ".png".contains(extension)) {
            iconDrawable = R.drawable.ic_new_image;
        } else if (".m4a".contains(extension)) {
            iconDrawable = R.drawable.ic_audio_new;
        } else if (".mp4".contains(extension)) {
            iconDrawable = R.drawable.ic_video_new;
        } else {
            iconDrawable = R.drawable.ic_unknown_file_new;
        }
        return iconDrawable;

    }

    /**
     * Reads the EXIF orientation tag from the file at path, defaulting to 0. Only the 90, 180 and
     * 270 degree cases rotate; every other value, flips included, leaves the bitmap as is. The
     * bitmap is saved again either way, and the new file's path is returned. null comes back when
     * saving yields no URI, and constructing the EXIF reader can throw IOException.
     */
    public static String fixBitmapOrientation(Context context, Bitmap bitmap, String path) throws  IOException {

        // Rotate by the EXIF orientation, then save the bitmap and return the saved file's path
        ExifInterface exReader = new ExifInterface(path);
        final int orientation = exReader.getAttributeInt("Orientation", 0);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_180:
                bitmap = rotateBitmap(bitmap, 180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                bitmap = rotateBitmap(bitmap, 90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                bitmap = rotateBitmap(bitmap, 270);
                break;
            default:
                break;
        }
        Uri uri = MediaHelper.INSTANCE.saveBitmapToGallery(context, bitmap);
        if(uri!=null)
            return AttachmentUtils.getRealPath(context, uri.toString() );
        return null;
    }

    /**
     * Creates a new rotated bitmap with filtering enabled. For 90 and 270 degrees the result's
     * width and height are swapped relative to the source.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float angle){
        Matrix mat = new Matrix();
        mat.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0,bitmap.getWidth(), bitmap.getHeight(), mat, true);
    }

    /**
     * Keeps list order and includes an attachment's URI only when its local path is non-null and
     * non-empty. A null list throws NullPointerException.
     */
    public static ArrayList<Uri> getAttachmentUris(ArrayList<Attachment> attachmentArrayList)
    {   ArrayList<Uri> uriArrayList= new ArrayList<>();
        for(Attachment attachment: attachmentArrayList)
            if(attachment.getLocalPath()!=null && !attachment.getLocalPath().isEmpty())
                uriArrayList.add(attachment.getPathUri());
        return uriArrayList;
    }

    /**
     * Needs the dotted form and ignores case, so ".MP4" is true but "mp4" is false. A null
     * extension throws NullPointerException.
     */
    public static boolean isAudioOrVideoExtension(String extension) {
        return (extension.equalsIgnoreCase(".m4a") || ".m4a".equalsIgnoreCase(extension))
                || (extension.equalsIgnoreCase(".mp4") || ".mp4".equalsIgnoreCase(extension));
    }
    /**
     * Dotted, case-insensitive match against office, PDF, text and hwp/hwpx extensions; "pdf"
     * without the dot is false.
     */
    public static boolean isDocumentExtension(String extension) {
        return (extension.equalsIgnoreCase(".doc")
                || extension.equalsIgnoreCase(".docx")
                || extension.equalsIgnoreCase(".ppt")
                || extension.equalsIgnoreCase(".pptx")
                || extension.equalsIgnoreCase(".xls")
                || extension.equalsIgnoreCase(".xlsx")
                || extension.equalsIgnoreCase(".pdf")
                || extension.equalsIgnoreCase(".txt")
                || extension.equalsIgnoreCase(".hwp")
                || extension.equalsIgnoreCase(".hwpx"));
    }

    /**
     * Integer division turns bytes into whole KiB, and the bounds are exclusive. 2047 bytes gives
     * 1 and is rejected, while 2048 bytes gives 2 and is accepted. 40,960,000 bytes gives 40000
     * and is rejected, and a missing file has length 0 and is rejected.
     */
    public static boolean isSizeAllowed(File file) {
        long file_size = file.length() / 1024;
        return file_size > 1 && file_size < 40000;
    }

    /**
     * Accepts either the dotted form in any case, such as ".JPG", or any case-sensitive substring
     * of ".jpg", ".jpeg" or ".png", such as "png", "jp" or the empty string. "JPG" without the dot
     * is false.
     */
    public static boolean isImageExtension(String extension) {
        return (extension.equalsIgnoreCase(".jpg") ||
                extension.equalsIgnoreCase(".jpeg") ||
                extension.equalsIgnoreCase(".png")) ||
                ".jpg".contains(extension) || ".jpeg".contains(extension) || ".png".contains(extension);
    }

    /**
     * Same two-way match as isImageExtension, but only for ".gif".
     */
    public static boolean isGifExtension(String extension) {
        return  (extension.equalsIgnoreCase(".gif") || ".gif".contains(extension)
        );
    }
    /**
     * Only the dotted form, in any case, matches.
     */
    public static boolean isPdfExtension(String extension) {
        return  (extension.equalsIgnoreCase(".pdf")
        );
    }

    /**
     * Builds the same intent as createViewIntent but starts it directly, or shows a short toast
     * when no app can open the file.
     */
    public static void openFile(Context context, File fileTarget) {
        Uri fileUri = FileProvider.getUriForFile(context, context.getString(R.string.valmera_provider_authority), fileTarget);
        Intent openIntent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        openIntent.setDataAndType(fileUri, context.getContentResolver().getType(fileUri));
        if (openIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(openIntent);
        } else {
            Toast.makeText(context, context.getString(R.string.no_app_found_to_open_file), Toast.LENGTH_SHORT).show();
        }

    }


}
