/*
 * Turns each settings row, and the back button, into its action; one class serves every row and
 * picks its action by the case it was given.
 */
package settingactions

import android.content.Intent
import android.net.Uri
import com.jaltarex.magicfluid.livefluid.R
import com.jaltarex.magicfluid.livefluid.ui.language.LanguageActivity
import com.jaltarex.magicfluid.livefluid.ui.setting.SettingActivity
import language.EXTRA_FROM_SETTINGS

/** The store page of an app. */
fun storeUri(packageName: String): Uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")

/** 0 the binding, 1 back, 2 language, 5 rate us, 6 share, 7 feedback, 8 privacy policy. */
class SettingAction(private val activity: SettingActivity, private val case: Int) : () -> Any {
    // Only case 0 returns something useful, the binding; every other case, known or not, returns
    // Unit.
    override fun invoke(): Any {
        // For example, details?id= followed by the package name; rate us opens this link and share
        // sends it as text.
        val store = storeUri(activity.packageName)
        when (case) {
            0 -> return activity.inflateViewBinding(activity.layoutInflater)
            1 -> activity.finish()
            // The extra makes the language screen finish on done instead of going on to the intro,
            // as SettingTest checks.
            2 -> activity.startActivity(Intent(activity, LanguageActivity::class.java).putExtra(EXTRA_FROM_SETTINGS, true))
            5 -> activity.startActivity(Intent(Intent.ACTION_VIEW, store))
            // Wrapping the send in a chooser makes the system ask for a target each time.
            6 -> activity.startActivity(
                Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, store.toString()), null)
            )
            // SENDTO with a mailto URI limits targets to mail apps; the subject is the app's name.
            7 -> activity.startActivity(
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)))
                    .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
            )
            // The policy address comes from a string resource.
            8 -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))))
        }
        return Unit
    }
}
