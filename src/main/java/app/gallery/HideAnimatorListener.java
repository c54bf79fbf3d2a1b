/*
 * Sets CameraFragment's shooting overlay to GONE when an animation ends; CameraFragment attaches
 * it to the fade-out after a successful photo result.
 */
package app.gallery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideAnimatorListener extends AnimatorListenerAdapter {
	public final CameraFragment fragment;
	public HideAnimatorListener(CameraFragment cameraFragment) {
		this.fragment = cameraFragment;
	}
	@Override
	public final void onAnimationEnd(Animator animation) {
		fragment.shootingAnimationLayout.setVisibility(View.GONE);
	}
}
