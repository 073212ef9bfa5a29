/*
 * Stateless helpers for day comparison, mail intents, package lookup and short toasts.
 */
package com.welrelix.livesportsbettingtips.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.widget.Toast
import java.util.Calendar

/**
 * Uses the default time zone: 23:59 and 00:01 on the next local day differ though they are two
 * minutes apart, while any two times on the same local date match.
 */
fun isSameDay(a: Long, b: Long): Boolean {
    val first = Calendar.getInstance().apply { timeInMillis = a }
    val second = Calendar.getInstance().apply { timeInMillis = b }
    return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
        first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
}

/**
 * JvmName avoids a clash, because this extension compiles to the same static (long, long)
 * signature as the function above.
 */
@JvmName("isSameDayAs")
fun Long.isSameDay(other: Long) = isSameDay(this, other)

/**
 * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it. With no app handling mailto, the
 * call throws.
 */
fun sendMail(context: Context, email: String, subject: String) {
    context.startActivity(
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

/**
 * Any failure, such as an unknown package name, returns null instead of throwing.
 */
fun getAppVersion(context: Context): PackageInfo? =
    runCatching { context.packageManager.getPackageInfo(context.packageName, 0) }.getOrNull()

fun Context.showMessage(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
