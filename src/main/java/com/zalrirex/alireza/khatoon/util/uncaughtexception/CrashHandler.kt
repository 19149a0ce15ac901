package com.zalrirex.alireza.khatoon.util.uncaughtexception

import android.content.Context
import android.content.Intent
import android.os.Process
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Installed by App: an uncaught exception opens CrashActivity with its stack trace, then ends the process.
 */
class CrashHandler(private val context: Context) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        val stackTrace = StringWriter()
        throwable.printStackTrace(PrintWriter(stackTrace))

        val intent = Intent(context, CrashActivity::class.java)
        intent.putExtra("STACKTRACE", stackTrace.toString())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)

        Process.killProcess(Process.myPid())
    }
}
