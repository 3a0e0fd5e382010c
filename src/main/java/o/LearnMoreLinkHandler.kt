package o

import androidx.compose.ui.text.AnnotatedString

class LearnMoreLinkHandler(
    private val learnMoreText: AnnotatedString,
    private val onLinkClick: (String) -> Unit
) : (Int) -> Unit {

    // Passes the URL annotated at the clicked offset, if any, to onLinkClick
    override fun invoke(offset: Int) {
        learnMoreText
            .getStringAnnotations(
                tag = "URL",
                start = offset,
                end = offset
            ).firstOrNull()?.let {
                onLinkClick(it.item)
            }
    }
}
