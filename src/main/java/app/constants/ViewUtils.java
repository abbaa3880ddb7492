/*
 * Static helpers for Android views: loading images into ImageViews, backgrounds and TextView
 * compound drawables through Glide or Universal Image Loader, and parsing colour strings with a
 * fallback colour. They also convert between dp and pixels, build initial-letter avatars, build
 * deeplink models, and map screen and section keys to analytics names. The class keeps no state of
 * its own. Each loader hands the request to the image library, which finishes it asynchronously,
 * so the methods return before any image is shown.
 */
package app.constants;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.valmera.app.data.model.common.deeplink.DeeplinkModel;
import co.edvin.yaakj.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONException;
import org.json.JSONObject;

import avatar.Avatar;
import avatarcolor.ColorHasher;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.jvm.functions.Function2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import kotlin.Unit;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.transition.Transition;

public final class ViewUtils {

    /**
     * The private constructor stops instantiation; every member is static.
     */
    private ViewUtils() {

    }
    
    // Image Loading - GLIDE
    public static void loadImage(ImageView imageView, String url, Drawable placeHolder) {
        // The same drawable serves as both placeholder and error image, so a failed load leaves
        // the placeholder showing.
        RequestOptions requestOptions = new RequestOptions().placeholder(placeHolder).error(placeHolder);
        Glide.with(imageView.getContext()).applyDefaultRequestOptions(requestOptions).load(url).into(imageView);
    }

    public static void loadUserImage(ImageView imageView, String url, Avatar placeHolder) {


        try {
            // The Avatar argument is not used; the grey user icon is both placeholder and error
            // image, and a Glide setup exception is logged locally and to Crashlytics instead of
            // being thrown.
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_user_grey).error(R.drawable.ic_user_grey);
            Glide.with(imageView.getContext()).applyDefaultRequestOptions(requestOptions).load(url).into(imageView);
        } catch (Exception ex) {
            Log.e("VIEW_UTILS", ex.getMessage());
            FirebaseCrashlytics.getInstance().log(ex.getMessage());

        }
    }

    public static void loadImageSkipCache(ImageView imageView, String url, Drawable placeHolder) {
        RequestOptions requestOptions = new RequestOptions().placeholder(placeHolder).error(placeHolder);
        // Disabling both disk and memory caching makes every call fetch the URL again, so an image
        // that changes behind a fixed URL is shown fresh.
        Glide.with(imageView.getContext()).applyDefaultRequestOptions(requestOptions).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
    }

    public static void loadRoundedImage(ImageView imageView, String url, Drawable placeHolder, float cornerRadiusDp) {
        // The corner radius is given in dp and converted with system density, for example 8 dp at
        // density 2.0 becomes a 16 px radius.
        RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(Math.round(dpToPx(cornerRadiusDp)))).placeholder(placeHolder).error(placeHolder);
        Glide.with(imageView.getContext()).applyDefaultRequestOptions(requestOptions).load(url).into(imageView);
    }
    //================================================================================
    // Image Loading - ImageLoader
    //================================================================================

    public static void loadUniversalImage(ImageView imageView, String imageUrl) {
        try {
            DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
            optionsBuilder.cacheInMemory(true).cacheOnDisk(true).build();
            DisplayImageOptions mOptions = optionsBuilder.build();

            // A null or empty URL hides the view entirely (GONE) rather than leaving an empty
            // slot; any exception below hides it the same way.
            if (TextUtils.isEmpty(imageUrl)) {
                imageView.setVisibility(View.GONE);

            } else {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(imageUrl, imageView, mOptions);
            }

        } catch (Exception e) {
            imageView.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    public static void loadImageWithFallback(final ImageView imageView, final String sImageUrl, final Integer defaultImageRes) {
        try {

            DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
            optionsBuilder.cacheInMemory(true).cacheOnDisk(true).build();

            // The fallback drawable is added for failed and empty URIs only when a resource id is
            // given; otherwise the library defaults apply.
            if (defaultImageRes != null) {
                optionsBuilder.showImageOnFail(ContextCompat.getDrawable(imageView.getContext(), defaultImageRes));
                optionsBuilder.showImageForEmptyUri(ContextCompat.getDrawable(imageView.getContext(), defaultImageRes));
            }

            DisplayImageOptions mOptions = optionsBuilder.build();
            // With no URL the view gets the fallback resource directly, or the app logo when no
            // fallback id was passed.
            if (TextUtils.isEmpty(sImageUrl)) {
                imageView.setImageDrawable((defaultImageRes == null) ? ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_logo) : ContextCompat.getDrawable(imageView.getContext(), defaultImageRes));
            } else {
                ImageLoader.getInstance().displayImage(sImageUrl, imageView, mOptions, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    // The retry call passes no listener, so a second failure ends there instead of
                    // retrying again.
                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // retry the same image once
                        ImageLoader.getInstance().displayImage(sImageUrl, imageView, mOptions);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //================================================================================
    // Text Color safe- try and catch
    //================================================================================
    public static void setTextColorSafe(TextView textView, String colorString, String defaultColor) {
        try {
            // Color.parseColor throws for null or malformed input, which sends control to the
            // catch block.
            int color = Color.parseColor(colorString);
            textView.setTextColor(color);
        } catch (Exception e) {
            // The fallback is parsed without a guard, so defaultColor must itself be a valid
            // colour string or the exception leaves this method.
            textView.setTextColor(Color.parseColor(defaultColor));
        }
    }

    /**
     * This method maps the sized-independent pixels to the pixel values based on the screen density.
     *
     * @param dp      dp value of pixels
     * @param context app context
     * @return value in pixels
     */
    public static float scaleByDensity(float dp, Context context) {
        // Uses the given context's metrics, unlike dpToPx and pxToDp, which read the system
        // resources.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int densityDpi = displayMetrics.densityDpi;
        // 160 dpi is the baseline density, so at 480 dpi the factor is 3 and 10 dp gives 30 px.
        return dp * (densityDpi / 160f);
    }

    public static int dpToPx(float dpValue) {
        // The density factor already includes the 160 dpi baseline; at density 2.75, 10 dp gives
        // 27.5, rounded to 28 px.
        return Math.round(dpValue * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the descendants change state, not the group passed in.
     */
    public static void setChildrenEnabled(ViewGroup viewGroup, boolean enabled) {
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = viewGroup.getChildAt(i);
            child.setEnabled(enabled);
            if (child instanceof ViewGroup) {
                // Recursion walks nested groups depth-first, so every descendant at any depth gets
                // the same enabled flag.
                setChildrenEnabled((ViewGroup) child, enabled);
            }
        }
    }

    /**
     * Only the three parameters are filled in; the screen field is left at whatever DeeplinkModel
     * defaults to.
     */
    public static DeeplinkModel studentCategoryDeeplink() {
        DeeplinkModel deeplinkModel = new DeeplinkModel();
        deeplinkModel.setParamOne("v2/course/category/get?catFormat=studentSelectCourse");
        deeplinkModel.setParamTwo("v2/course/category/selection/student");
        deeplinkModel.setParamThree("{\"addCategory\":true,\"addSubCategory\":false}");
        return deeplinkModel;
    }

    public static String getAnalyticsScreenName(String screenName, String sectionKey) {
        // A String switch throws NullPointerException for a null sectionKey, so callers must pass
        // a non-null key; screenName must also be non-null once a case compares it.
        switch (sectionKey) {
            // Both cache keys fall through to one branch and share its names.
            case "featured_carousel_cache":
            case "personalStudentRecommendedCoursesCache":
                if (screenName.equals("SCREEN_STORE")) {
                    return "Store_Screen_Recommended_Tutor";
                } else if (screenName.equals("SCREEN_HOME")) {
                    return "Home_Screen_Recommended_Tutor";
                }
                break;
            case "recommended_student_cache":
                if (screenName.equals("SCREEN_STORE")) {
                    return "Store_Screen_Toppers_Learning";
                }
                break;

            case "course_listing_filter_cache":
                if (screenName.equals("SCREEN_STORE")) {
                    return "Store_Screen_Listed_Courses";
                }
                break;
            case "coursefreevideos":
                if (screenName.equals("SCREEN_STORE")) {
                    return "Store_Screen_Free_Videos_Course";
                } else if (screenName.equals("SCREEN_HOME")) {
                    return "Home_Screen_Free_Videos_Course";
                }
                break;

            case "StoreStudentSaleBanner":
                if (screenName.equals("SCREEN_HOME")) {
                    return "Home_Screen_Tutor_Banner";
                }
                break;


                
        }
        // Any unmatched pair falls out here, for example "SCREEN_HOME" with
        // "recommended_student_cache" breaks out of its case and returns the empty string.
        return "";
    }

    // Method to convert color to hex
    public static String colorToHex(Context context, int colorId) {
        int color = ContextCompat.getColor(context, colorId);
        // Masking with 0x00FFFFFF drops the alpha byte; for example, 0x80123456 becomes "123456".
        // The result is zero-padded, so small values still give six digits.
        String hex = String.format("%06x", color & 0x00FFFFFF); // Get the last 6 digits of the hex code
        return "#" + hex;
    }

    public static Avatar createAvatarFromName(String userName) {
        Avatar avatar = null;
        try {

            // A null or empty name becomes the single initial "X".
            if (userName == null || userName.equals("")) userName = "X";

            userName = userName.trim();
            // This second check covers names of only whitespace, which become empty after
            // trimming.
            if (TextUtils.isEmpty(userName)) userName = "X";

            String[] items = userName.split("\\s+");

            String initial = "";
            // Only the first two words count, so "ada byron king" gives "AB" and a one-word name
            // gives one letter.
            int num = items.length > 2 ? 2 : items.length;

            for (int i = 0; i < num; i++) {
                String item = items[i];
                // Each word has at least one character because split on runs of whitespace of a
                // trimmed, non-empty string yields no empty words.
                item = item.substring(0, 1).toUpperCase();
                initial += item;
            }

            // The colour is computed from the whole trimmed name, not from the initials.
            int userColor = ColorHasher.DEFAULT.getColor(userName);
            avatar = Avatar.builder().build(initial, userColor);

        } catch (Exception ex) {
            // Any failure is printed and the method returns null, so callers must handle a null
            // avatar.
            ex.printStackTrace();
        }
        return avatar;
    }

    public static Avatar createAvatarWithColor(String userName, String color) {
        Avatar avatar = null;
        try {

            // Unlike createAvatarFromName, a missing name becomes "X P", which yields the initials
            // "XP".
            if (userName == null || userName.equals("")) userName = "X P";

            userName = userName.trim();

            String[] items = userName.split("\\s+");

            String initial = "";
            int num = items.length > 2 ? 2 : items.length;

            for (int i = 0; i < num; i++) {
                String item = items[i];
                item = item.substring(0, 1).toUpperCase();
                initial += item;
            }

            // An invalid colour string makes parseColor throw, and the catch below returns null
            // instead of an avatar.
            int ucolor = Color.parseColor(color);
            avatar = Avatar.builder().build(initial, ucolor);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return avatar;
    }

    public static void setBackgroundColorSafe(View view, String colorHexCode, String defaultColorHex) {
        try {
            view.setBackgroundColor(Color.parseColor(colorHexCode));
        } catch (Exception e) {
            // As with the other safe setters, defaultColorHex must parse or the exception escapes.
            view.setBackgroundColor(Color.parseColor(defaultColorHex));
        }
    }

    public static int getBatchOrCourseType(int scopeLevel) {
        // Returns 1 for the batch scope level and 2 for every other value.
        return scopeLevel == AppConstants.ScopeLevel.BATCH.getValue() ? 1 : 2;
    }

    public static boolean isEllipsized(TextView textView) {
        Layout layout = textView.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0) {
                // Only the last laid-out line is checked, since truncation with maxLines places
                // the ellipsis there.
                int ellipsisCount = layout.getEllipsisCount(lines - 1);
                return ellipsisCount > 0;
            }
        }
        // Before layout has run getLayout is null, so a view not yet measured always reports
        // false.
        return false;
    }

    public static DeeplinkModel getDeeplinkFromJson(JSONObject jsonObject) {
        DeeplinkModel deeplinkModel = new DeeplinkModel();
        try {
            // getString throws on a missing key, so fields set before the missing one keep their
            // values and later ones are left unset; the partly filled model is still returned.
            deeplinkModel.setScreen(jsonObject.getString("screen"));
            deeplinkModel.setParamOne(jsonObject.getString("paramOne"));
            deeplinkModel.setParamTwo(jsonObject.getString("paramTwo"));
            deeplinkModel.setParamThree(jsonObject.getString("paramThree"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return deeplinkModel;
    }

    public static void loadImageDefaultCache(ImageView iv, String imageUrl, Drawable placeholder) {
        try {
            RequestOptions requestOptions = new RequestOptions().placeholder(placeholder).error(placeholder);
            Glide.with(iv.getContext())
                    .applyDefaultRequestOptions(requestOptions)
                    .load(imageUrl)
                    .centerCrop()
                    .into(iv);
        } catch (Exception ex) {
            Log.e("VIEW_UTILS", ex.getMessage());
            FirebaseCrashlytics.getInstance().log(ex.getMessage());

        }
    }

    /**
     * The callback receives true on success or false on failure, together with the caller's
     * callbackValue passed through unchanged, so one callback can tell several requests apart.
     */
    public static void loadImageWithCallback(ImageView imageView, final String imageUrl, final String callbackValue, final Function2<? super Boolean, String, Unit> callback) {
        try {
            RequestOptions options  = new RequestOptions().centerCrop();
            Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            callback.invoke(true, callbackValue);
                            // Returning false lets Glide go on to put the drawable into the view;
                            // true would mean the listener had handled it.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false after a failure lets Glide still run its own error
                            // handling on the target.
                            callback.invoke(false,callbackValue);
                            return false;
                        }
                    })
                    .into(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void loadUserPlaceholder(ImageView iv, String url, String size) {
        // The size argument does not affect the request; the grey user icon is both placeholder
        // and error image.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_user_grey).error(R.drawable.ic_user_grey);
        Glide.with(iv.getContext()).applyDefaultRequestOptions(requestOptions).load(url).centerCrop().into(iv);
    }

    public static void loadImageWithPlaceholder(final ImageView iv, final String sImageUrl, final Drawable placeholder) {
        try {
            Glide.with(iv.getContext())
                    .load(sImageUrl)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .centerCrop()
                    .into(iv);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static float pxToDp(float pixel) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int densityDpi = displayMetrics.densityDpi;
        // The inverse of scaleByDensity on system metrics, for example 90 px at 480 dpi gives 30
        // dp.
        return pixel / (densityDpi / 160f);
    }

    public static void loadUserImageSimple(ImageView iv, String url) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_user_grey)
                .error(R.drawable.ic_user_grey);

        Glide.with(iv.getContext())
                .applyDefaultRequestOptions(requestOptions)
                .load(url)
                .centerCrop()
                .into(iv);

    }
    // Usage: ViewUtils.loadLocalFile(imageView, "/storage/emulated/0/.../app_name.png");
    public static void loadLocalFile(ImageView imageView, String filePath) {
        try {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(imageView)
                    .load("file://" + filePath)
                    .apply(options)
                    .centerCrop()
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setColorFilterSafe(ImageView imageView, String colorHex, String defaultColor) {
        try {
            imageView.setColorFilter(Color.parseColor(colorHex));
        } catch (Exception e) {
            // The fallback colour must parse or the exception escapes.
            imageView.setColorFilter(Color.parseColor(defaultColor));
        }
    }

    public static void setDrawableColorFilter(Drawable drawable, int color) {
        if (drawable != null) {
            // SRC_IN keeps the drawable's alpha shape and replaces its colour, which tints an icon
            // in one flat colour.
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public static void setBackgroundWithColor(Drawable drawable,View view, String colorHex, String defaultColor) {
        try {
            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            drawable.mutate().setColorFilter(
                    Color.parseColor(colorHex),
                    PorterDuff.Mode.SRC_IN
            );
            view.setBackground(drawable);
        } catch (Exception e) {
            Log.d(" check default color", "setDrawableColorFilter: "+defaultColor);
            // The same drawable is tinted with the fallback colour, which must itself parse or the
            // exception escapes.
            drawable.mutate().setColorFilter(
                    Color.parseColor(defaultColor),
                    PorterDuff.Mode.SRC_IN
            );
            view.setBackground(drawable);
        }
    }


    public static void loadBackgroundImage(ViewGroup container, String url) {
        Glide.with(container.getContext())
                .load(url)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        container.setBackground(resource); // set as background of group layout
                    }

                    @Override
                    public void onLoadFailed(Drawable placeholder) {
                        super.onLoadFailed(placeholder);
                        // On failure the container gets a plain white background from a colour
                        // resource.
                        container.setBackgroundColor(
                                ContextCompat.getColor(container.getContext(), com.otpless.R.color.white)
                        );
                    }
                });
    }




    
    public static void loadLocalImageWithLogo(ImageView imageView, String filePath) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(co.edvin.yaakj.R.drawable.ic_logo)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();

        ImageLoader.getInstance().displayImage(
                "file://" + filePath,
                imageView,
                options
        );
    }

    public static void loadBitmapOrDefault(ImageView iv, String url, Drawable localDrawable) {
        try {
            // Set local drawable first
            if (localDrawable != null) {
                // The local drawable or logo is set before any request so the view shows something
                // at once; Glide replaces it only when the bitmap arrives.
                iv.setImageDrawable(localDrawable);
            } else {
                iv.setImageResource(R.drawable.ic_logo);
            }
            // With no URL nothing is requested and the local image stays.
            if (!TextUtils.isEmpty(url)) {
                Glide.with(iv.getContext())
                        .asBitmap()
                        .load(url)
                        .into(iv);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadCompoundDrawable(TextView textView, String url, Drawable placeholder, int sizePx) {
        Glide.with(textView.getContext())
                .applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(placeholder)
                        .error(placeholder))
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Drawable drawable = new BitmapDrawable(textView.getResources(), resource);
                        // setCompoundDrawables uses the drawable's own bounds, so sizePx sets the
                        // drawn square size; with zero or less, no bounds are set here.
                        if (sizePx > 0) {
                            drawable.setBounds(0, 0, sizePx, sizePx);
                        }
                        // Only the left slot is set; passing null for the others clears any top,
                        // right or bottom drawables already on the view.
                        textView.setCompoundDrawables(drawable, null, null, null);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // do nothing
                    }
                });
    }

}
