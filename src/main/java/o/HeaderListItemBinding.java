/*
 * View binding for the header list item layout: inflate creates the view, optionally attaches it
 * to the parent, then looks up the two ImageViews and the emoji-capable TextView by ID and stores
 * them with the RelativeLayout root. Lookups run in a fixed order and the first missing view
 * aborts with a NullPointerException naming its ID.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.melrivel.payment.R;

public final class HeaderListItemBinding implements ViewBinding
{
    public final ImageView imageCardView;
    public final ImageView imageWithoutCardView;
    public final RelativeLayout root;
    public final EmojiAppCompatTextView textView;
    
    private HeaderListItemBinding(final RelativeLayout root, final ImageView imageCardView, final ImageView imageWithoutCardView, final EmojiAppCompatTextView textView) {
        this.root = root;
        this.imageCardView = imageCardView;
        this.imageWithoutCardView = imageWithoutCardView;
        this.textView = textView;
    }
    
    public static HeaderListItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Inflating with attachToRoot false lets the parent supply layout params without
        // attaching; when b is true viewGroup must be non-null for addView.
        final View inflate = layoutInflater.inflate(R.layout.payment_header_list_item, viewGroup, false);
        // The view is attached before the ID checks, so a failing lookup below leaves it added to
        // viewGroup.
        if (b) {
            viewGroup.addView(inflate);
        }
        final int id = R.id.imageCardView;
        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, R.id.imageCardView);
        if (imageView == null) {
            final StringBuilder sb = new StringBuilder("Missing required view with ID: ");
            sb.append(inflate.getResources().getResourceName(id));
            throw new NullPointerException(sb.toString());
        }
        final int id2 = R.id.imageWithoutCardView;
        final ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(inflate, R.id.imageWithoutCardView);
        if (imageView2 == null) {
            final StringBuilder sb2 = new StringBuilder("Missing required view with ID: ");
            sb2.append(inflate.getResources().getResourceName(id2));
            throw new NullPointerException(sb2.toString());
        }
        // The layout's root must be a RelativeLayout, otherwise this cast throws
        // ClassCastException.
        final RelativeLayout relativeLayout = (RelativeLayout)inflate;
        final int id3 = R.id.textView;
        final EmojiAppCompatTextView emojiAppCompatTextView = (EmojiAppCompatTextView)ViewBindings.findChildViewById(inflate, R.id.textView);
        if (emojiAppCompatTextView != null) {
            return new HeaderListItemBinding(relativeLayout, imageView, imageView2, emojiAppCompatTextView);
        }
        final StringBuilder sb3 = new StringBuilder("Missing required view with ID: ");
        sb3.append(inflate.getResources().getResourceName(id3));
        throw new NullPointerException(sb3.toString());
    }
    
    @Override
    public final View getRoot() {
        // Returns the same RelativeLayout stored as root, widened to View.
        return (View)this.root;
    }
}
