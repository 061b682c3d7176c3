/*
 * Fills SplashActivity's string array field from resources, and all three constructors end in the
 * Context one. unbind has nothing to release because no views are held.
 */
package solritro.encode.createsecretcode;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class SplashActivity_ViewBinding implements Unbinder {
  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target);
  }

  @Deprecated
  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, Context context) {
    target.arr_link_exit_custom_ads = context.getResources().getStringArray(R.array.arr_link_exit_en_custom_ads);
  }

  @Override
  @CallSuper
  public void unbind() {

  }
}
