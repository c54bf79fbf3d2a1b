/*
 * Handler whose switch has no cases, so every message goes straight to Handler.handleMessage.
 */
package com.teltenex.camera.wifi.activity;

import android.os.Handler;
import android.os.Message;

public final class SyncTimeHandler extends Handler {
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		}
		super.handleMessage(msg);
	}
}
