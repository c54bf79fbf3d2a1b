/*
 * Hides the shooting overlay when its fade-out after a successful photo result finishes, so the
 * layout is gone rather than merely transparent.
 */
package app.gallery2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ShootingAnimEndListener extends AnimatorListenerAdapter {

	public final CameraFragment fragment;

	public ShootingAnimEndListener(CameraFragment fragment) {
		this.fragment = fragment;
	}

	@Override
		public void onAnimationEnd(Animator animation) {
			fragment.shootingAnimLayout.setVisibility(View.GONE);
	}
}
