/*
 * Wraps resource and asset lookups through BaseApplication.getContext(), turning lookup failures
 * into null or 0 instead of exceptions, and offers static helpers that fill many views from
 * parallel arrays of view ids and resource ids. The static hc* methods route through a lazily
 * created singleton whose instance methods do the lookups. The context is read again on every call
 * and no resources are cached, so results follow whatever context BaseApplication returns at that
 * moment, and it must be set before any lookup.
 */
package com.rennevan.goalon.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ResourceUtils
{
    private List<LoadClass> mLoadClasses = new ArrayList<LoadClass>();
    private static volatile ResourceUtils resourceUtils;
    private static class LoadClass
    {
        final AssetManager mAssetManager;
        final Resources mResources;
        LoadClass(AssetManager mAssetManager, Resources mResources) {
            this.mAssetManager = mAssetManager;
            this.mResources = mResources;
        }
    }
    public ResourceUtils()
    {
        loadResource();
    }

    /**
     * Double-checked locking; the volatile field makes the fully constructed instance visible to
     * other threads once it is published.
     */
    public static ResourceUtils getInstance() {
        if (resourceUtils == null) {
            synchronized (ResourceUtils.class) {
                if (resourceUtils == null) {
                    resourceUtils = new ResourceUtils();
                }
            }
        }
        return resourceUtils;
    }

    /**
     * Both paths are built from the application context and end with a slash so file names can be
     * appended directly; the directories are not created here.
     */
    public String getResourcePath() {
        return BaseApplication.getContext().getFilesDir() + "/Resource/";
    }

    public String getApkPath() {
        return BaseApplication.getContext().getCacheDir() + "/ak/";
    }

    public void loadResource()
    {
    }

    public final Drawable hcGetDrawable(int resId)
    {
        return hcGetDrawable(resId, "drawable");
    }

    public final Drawable hcGetMipmap(int resId)
    {
        return hcGetDrawable(resId, "mipmap");
    }

    /**
     * Any exception, such as Resources.NotFoundException for a bad id, is swallowed and yields
     * null.
     */
    public final Drawable hcGetDrawable(int resId, String type)
    {
        Drawable result = null;
        try {
            result = BaseApplication.getContext().getResources().getDrawable(resId);
        }catch (Exception e){
        }
        return result;
    }

    public final int hcGetColor(int resId)
    {
        // A failed lookup returns 0, the same int as a fully transparent color, so callers cannot
        // tell the two apart.
        int color = 0;
        try {
            color = BaseApplication.getContext().getResources().getColor(resId);
        }catch (Exception e){
        }
        return color;
    }

    /**
     * Returns null if the asset cannot be opened; the caller owns a returned stream and must close
     * it.
     */
    public final InputStream hcAssetsInputStream(String fileName)
    {
        InputStream is = null;
        try {
            is = BaseApplication.getContext().getAssets().open(fileName);
        }catch (Exception e){
        }
        return is;
    }

    public final String hcGetString(int resId)
    {
        String str;

        try {
            // Unlike the formatting overload below, a failure here returns null without logging.
            str = BaseApplication.getContext().getResources().getString(resId);
        }catch (Exception e){
            return null;
        }
        return str;
    }

    public final String hcGetString(int resId,Object... objects)
    {
        String str;
        try {
            // objects fill the format placeholders of the string resource; a bad id or a
            // formatting failure logs the stack trace and returns null.
            str = BaseApplication.getContext().getResources().getString(resId,objects);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        return str;
    }

    /**
     * views and StringID are parallel arrays, with entry i of one paired with entry i of the
     * other, so StringID needs at least views.length entries. Ids not found in the activity are
     * skipped, and a view that is found must be a TextView or the cast throws.
     */
    public static void batchSetString(Activity activity,int[] views,int[] StringID)
    {
        for(int i = 0;i < views.length; i ++)
        {
            TextView textView = (TextView) activity.findViewById(views[i]);
            if(textView != null)
                textView.setText(hcString(StringID[i]));
        }
    }

    /**
     * Same pairing as the Activity version, searching the dialog's view tree.
     */
    public static void batchSetString(Dialog dialog,int[] views,int[] StringID)
    {
        for(int i = 0;i < views.length; i ++)
        {
            TextView textView = (TextView) dialog.findViewById(views[i]);
            if(textView != null)
                textView.setText(hcString(StringID[i]));
        }
    }
    /**
     * Same pairing, searching below the given view.
     */
    public static void batchSetString(View view,int[] views,int[] StringID)
    {
        for(int i = 0;i < views.length; i ++)
        {
            TextView textView = (TextView) view.findViewById(views[i]);
            if(textView != null)
                textView.setText(hcString(StringID[i]));
        }
    }

    /**
     * Literal strings rather than resource ids, under the same parallel-array rule.
     */
    public static void batchSetString(Dialog dialog,int[] views,String[] StringID)
    {
        for(int i = 0;i < views.length; i ++)
        {
            TextView textView = (TextView) dialog.findViewById(views[i]);
            if(textView != null)
                textView.setText(StringID[i]);
        }
    }

    public static void batchSetString(Activity activity,int[] views,String[] StringID)
    {
        for(int i = 0;i < views.length; i ++)
        {
            TextView textView = (TextView) activity.findViewById(views[i]);
            if(textView != null)
                textView.setText(StringID[i]);
        }
    }
    /**
     * Images go through hcMipmap, so a failed lookup passes a null drawable and clears the image
     * instead of throwing.
     */
    public static void batchSetImage(Activity activity,int[] views, int[] Image)
    {
        for(int i = 0;i < views.length; i ++)
        {
            ImageView imageView = (ImageView) activity.findViewById(views[i]);
            if(imageView != null)
                imageView.setImageDrawable(hcMipmap(Image[i]));
        }
    }

    public static void batchSetImage(View view,int[] views, int[] Image)
    {
        for(int i = 0;i < views.length; i ++)
        {
            ImageView imageView = (ImageView) view.findViewById(views[i]);
            if(imageView != null)
                imageView.setImageDrawable(hcMipmap(Image[i]));
        }
    }

    /**
     * A null from hcMipmap removes the background; setBackground needs API 16 or later.
     */
    public static void batchSetBackground(Activity activity,int[] views, int[] Image)
    {
        for(int i = 0;i < views.length; i ++)
        {
            View view = activity.findViewById(views[i]);
            if(view != null)
                view.setBackground(hcMipmap(Image[i]));
        }
    }
    public static void batchSetBackground(View view,int[] views, int[] Image)
    {
        for(int i = 0;i < views.length; i ++)
        {
            View vw = view.findViewById(views[i]);
            if(vw != null)
                vw.setBackground(hcMipmap(Image[i]));
        }
    }

    /**
     * This loop stops setting text once StringID runs out, so a shorter id array leaves the
     * remaining views unchanged; every element of views must be non-null.
     */
    public static void batchSetString(TextView[] views,int[] StringID)
    {
        for(int i = 0;i < views.length; i ++){
            if(i < StringID.length)
               views[i].setText(hcString(StringID[i]));
        }
    }

    public static void batchSetImage(ImageView[] views, int[] Image)
    {
        for(int i = 0;i < views.length; i ++) {
            if(i < Image.length)
                views[i].setImageDrawable(hcMipmap(Image[i]));
        }
    }

    /**
     * Static shortcuts forward to the singleton and create it on first use.
     */
    public static Drawable hcDrawable(int resId)
    {
        return getInstance().hcGetDrawable(resId);
    }

    public static Drawable hcMipmap(int resId)
    {
        return getInstance().hcGetMipmap(resId);
    }

    public static String hcString(int resId)
    {
        return getInstance().hcGetString(resId);
    }

    public static int hcColor(int resId)
    {
        return getInstance().hcGetColor(resId);
    }

    public static String hcString(int resId,Object... objects)
    {
        return getInstance().hcGetString(resId,objects);
    }

}
