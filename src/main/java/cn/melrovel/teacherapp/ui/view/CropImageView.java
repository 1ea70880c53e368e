/*
 * Image view that draws a centered square crop of the bitmap it was given at inflation, instead of
 * its normal drawable. The constructor captures that bitmap once. onDraw passes it through
 * centerSquareScaleBitmap with a 100-pixel side and draws the result at offset (100,100). It does
 * not call the superclass onDraw, so only the cropped square appears.
 */
package cn.melrovel.teacherapp.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 功能描述:对图片进行裁剪处理
 */
public class CropImageView extends AppCompatImageView{
    private Bitmap mBitmap;

    public CropImageView(Context context) {
        this(context,null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read only here, so a drawable set later is never drawn. A non-bitmap drawable makes this
        // cast throw.
        BitmapDrawable drawable= (BitmapDrawable)getDrawable();
        if(drawable!=null){
            mBitmap=drawable.getBitmap();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A new cropped bitmap is built on every draw pass.
        Bitmap cropped=centerSquareScaleBitmap(mBitmap,100);
        if(cropped!=null){
            canvas.drawBitmap(cropped,100,100,null);
        }
    }

    /**
     * 功能描述:剪切图片
     * @param src
     * @param dstWidth
     * @return
     */

    public static Bitmap centerSquareScaleBitmap(Bitmap src, int dstWidth){
        if(src==null||dstWidth<=0){
            return null;
        }
        // A source smaller than dstWidth on either side comes back uncropped, so it may not be
        // square.
        if(src.getWidth()<dstWidth||src.getHeight()<dstWidth){
            return src;
        }
        int width=src.getWidth();//原始bitmap的宽度
        int height=src.getHeight();//原始bitmap的高度
        int len=Math.min(width,height);
        int lenMax=Math.max(width,height);
        // Scales the long side so the short side becomes dstWidth. For 400x200 with dstWidth 100,
        // 100*400/200 gives 200, so the scaled size is 200x100.
        int dstHeigth=dstWidth*lenMax/len;
        if(width>height){
            //width>height,说明原图是横向图片
            width=dstHeigth;
            height=dstWidth;
        }else{
            width=dstWidth;
            height=dstHeigth;
        }
        Bitmap scaledBitmap;
        try {
            scaledBitmap=Bitmap.createScaledBitmap(src,width,height,true);
        }catch(Exception e){
            return null;
        }
        // Continuing 200x100, the offsets are 50 and 0, which cuts the middle 100x100 square.
        int xTopLeft=(width-dstWidth)/2;
        int yTopLeft=(height-dstWidth)/2;
        Bitmap result ;
        try{
            result=Bitmap.createBitmap(scaledBitmap,xTopLeft,yTopLeft,dstWidth,dstWidth);
            // createScaledBitmap/createBitmap may hand back the same instance; only recycle a real intermediate
            if(scaledBitmap!=src&&scaledBitmap!=result){
                scaledBitmap.recycle();
            }
        } catch(Exception e){
            // On any failure the method returns null, and onDraw then draws nothing.
            return null;
        }
        return result;

    }
}
