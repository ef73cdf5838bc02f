// Stand-in for Google Analytics v4's Logger: holds the log level the app sets.
package com.google.android.gms.analytics;

public class Logger {

	public enum LogLevel {
		VERBOSE, INFO, WARNING, ERROR
	}

	private LogLevel mLogLevel = LogLevel.WARNING;

	public void setLogLevel(LogLevel level) {
		mLogLevel = level;
	}
}
