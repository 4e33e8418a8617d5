// A stand-in for the com.zzhoujay.richtext library: renders HTML into a TextView through android.text.Html.
package com.zzhoujay.richtext

import android.text.Html
import android.widget.TextView

class RichText private constructor(private val html: String?) {

    fun into(textView: TextView) {
        textView.text = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY)
    }

    companion object {
        fun from(html: String?): RichText {
            return RichText(html)
        }

        fun fromHtml(html: String?): RichText {
            return RichText(html)
        }
    }
}
