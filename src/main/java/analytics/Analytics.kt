package analytics

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.util2.CountryUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.umeng.analytics.MobclickAgent
import util.DelayUtils
import java.util.Locale

/**
 * One analytics event: to Umeng in the CN region, to Firebase everywhere else (as the screens that
 * log directly do). An empty region counts as the default country.
 */
object Analytics {
    @JvmStatic
    fun logEvent(context: Context, name: String, params: Map<String, String>?) {
        val region = DelayUtils.getRegion(context).takeUnless { TextUtils.isEmpty(it) } ?: CountryUtils.getDefaultCountry()
        if (region.uppercase(Locale.ROOT) == "CN") {
            MobclickAgent.onEvent(context, name, params ?: emptyMap())
        } else {
            val bundle = Bundle()
            params?.forEach { (key, value) -> bundle.putString(key, value) }
            FirebaseAnalytics.getInstance(context).logEvent(name, bundle)
        }
    }
}
