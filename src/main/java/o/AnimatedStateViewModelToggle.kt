package o

/**
 * Builds the display state from the given state and the inverted flag.
 */
class AnimatedStateViewModelToggle : suspend (ContentState, Boolean) -> DisplayState {
	/**
	 * The third DisplayState argument is always false; the flag is inverted on every call.
	 */
	override suspend fun invoke(
		param: ContentState,
		oldValue: Boolean
	) = DisplayState(param, !oldValue, false)
}
