/*
 * A click listener that holds a function and a string and, on each click, hands both to
 * EmojiViewHolder.onEmojiClick; the clicked view itself is not used.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.p2p.emojilist.EmojiViewHolder;

public final class EmojiClickListener implements View.OnClickListener {
    private kotlin.jvm.functions.Function1<String, kotlin.Unit> target;

    private String tag;

    public EmojiClickListener(final kotlin.jvm.functions.Function1<String, kotlin.Unit> target, final String tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final void onClick(final View view) {
        EmojiViewHolder.onEmojiClick(target, tag);
    }
}
