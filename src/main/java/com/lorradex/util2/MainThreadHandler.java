/*
 * Runs Runnables on the looper thread of MainHandler's default handler through one shared
 * instance. post wraps a runnable in a Message that handleMessage unwraps; postDelayed gives it
 * straight to the Handler, bypassing handleMessage.
 */
package com.lorradex.util2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorradex.annotation.KeepMetadata;
import com.lorradex.process.MainHandler;

@KeepMetadata({0, 1, 22, 3})
public class MainThreadHandler implements Handler.Callback {

	public static MainThreadHandler getInstance() {
		return Holder.INSTANCE;
	}
	
	public Handler handler;
	
	private MainThreadHandler() {
		Looper looper = MainHandler.getDefaultHandler().getLooper();
		handler = new Handler(looper, this);
	}
	
	public void post(Runnable runnable) {
		Message message = Message.obtain();
		message.obj = runnable;
		handler.sendMessage(message);
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		((Runnable) msg.obj).run();
		return false;
	}
	
	public void postDelayed(Runnable runnable, long ms) {
		handler.postDelayed(runnable, ms);
	}
	
	// Lazily initialized singleton holder
	@KeepMetadata({0, 1, 22, 67})
	private static class Holder {
		// Built on the first getInstance call; class initialization makes this lazy and
		// thread-safe.
		public final static MainThreadHandler INSTANCE = new MainThreadHandler();
	}

}
