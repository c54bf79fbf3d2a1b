package zuo.biao.library.util;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.text.Html;

/**
 * Span that carries one link URL, used to replace the URLSpans in a tips popup's text.
 */
public class TipsPopUpWindows extends ClickableSpan {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public TipsPopUpWindows(String url) {
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
        super.updateDrawState(ds);
    }


    /**
     * Returns null below Android N. popwidth is unboxed, so a null width throws. Links in the hint
     * text are replaced by spans that delegate to linkSpan; linkSpan is given the clicked link's URL
     * before its onClick runs, and after setup holds the last link's URL.
     */
    public static PopupWindow getTipsPopupWindow(Context context, int pop_layout_id, int tv_id, View tips_view, Integer popwidth, String hint, TipsPopUpWindows linkSpan){
        PopupWindow pw = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            return pw;

        View view = LayoutInflater.from(context).inflate(pop_layout_id, null);

        int[] pos = new int[2];
        tips_view.getLocationOnScreen(pos);

        pw = new PopupWindow(view, popwidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tv = view.findViewById(tv_id);
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        Spanned spanned = Html.fromHtml(hint, 0);

        tv.setText(spanned);

        CharSequence text = tv.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable spannable = (Spannable) tv.getText();
            URLSpan[] urlSpan = spannable.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // Clearing the copy's spans drops the original URLSpans and styling, so only the spans
            // delegating to linkSpan are left.
            style.clearSpans();
            // 用传入的 linkSpan 替换所有链接
            final TipsPopUpWindows span = linkSpan;
            for (URLSpan urlSpan2 : urlSpan) {
                final String item = urlSpan2.getURL();

                linkSpan.setUrl(item);
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                style.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        span.setUrl(item);
                        span.onClick(widget);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        span.updateDrawState(ds);
                    }
                }, spannable.getSpanStart(urlSpan2), spannable.getSpanEnd(urlSpan2), 33);

            }
            tv.setText(style);
        }

        pw.setOutsideTouchable(true);
        pw.setContentView(view);

        return pw;
    }
}
