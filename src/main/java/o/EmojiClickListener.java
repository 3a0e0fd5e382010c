package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.p2p.emojilist.EmojiViewHolder;

public final class EmojiClickListener implements View.OnClickListener {
    private EmojiTarget target;

    private String tag;

    public EmojiClickListener(final EmojiTarget target, final String tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final void onClick(final View view) {
        EmojiViewHolder.onEmojiClick(target, tag);
    }
}
