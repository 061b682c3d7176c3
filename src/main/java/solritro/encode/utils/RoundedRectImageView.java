/*
 * An image view with rounded corners whose height is locked to half its width once it has an image
 * to show.
 */
package solritro.encode.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;

public class RoundedRectImageView extends RoundedImageView{

	public RoundedRectImageView(Context context) {
		super(context);
	}

	public RoundedRectImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getDrawable() != null) {
            // The width is fixed and the height is half of it
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // For a 600-pixel width spec the height becomes 300; the spec's mode is ignored here.
            setMeasuredDimension(width, width / 2);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }                
    }

}
