/*
 * Provides a shared LogCallback that sends log calls at five levels to LogPrinter. Each method
 * formats the message with String.format and the given arguments, then prints the throwable's
 * stack trace as a second entry at the same level and tag. The delegate field is public and not
 * final, so callers can replace it.
 */
package app.log4;

import android.util.Log;

import app.face.core.engine.log.api.LogCallback;
import app.face.util.log.LogPrinter;

/**
 * 日志工具类。
 *
 */
public class LogUtil {
	
	public static LogCallback delegate = new LogCallback() {
		@Override
		public void v(String tag, Throwable tr, String format, Object... args) {

			// String.format throws an IllegalFormatException if the format string does not match
			// the arguments.
			LogPrinter.v(tag, String.format(format, args));
			LogPrinter.v(tag, Log.getStackTraceString(tr));
		}

		@Override
		public void d(String tag, Throwable tr, String format, Object... args) {
			LogPrinter.d(tag, String.format(format, args));
			LogPrinter.d(tag, Log.getStackTraceString(tr));
		}

		@Override
		public void i(String tag, Throwable tr, String format, Object... args) {
			LogPrinter.i(tag, String.format(format, args));
			LogPrinter.i(tag, Log.getStackTraceString(tr));
		}

		@Override
		public void w(String tag, Throwable tr, String format, Object... args) {
			LogPrinter.w(tag, String.format(format, args));
			LogPrinter.w(tag, Log.getStackTraceString(tr));
		}

		@Override
		public void e(String tag, Throwable tr, String format, Object... args) {
			LogPrinter.e(tag, String.format(format, args));
			LogPrinter.e(tag, Log.getStackTraceString(tr));
		}
	};

}
