package o

object FeatureKeyPrefixer : Function1<String, String> {
    /**
     * For example, "payLater" becomes "melrivelMoreItem_payLater".
     */
    override fun invoke(key: String): String = "melrivelMoreItem_$key"
}
