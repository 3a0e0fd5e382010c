package o

/**
 * Builds the display state from the given state and the inverted flag.
 */
class AnimatedStateViewModelToggle : suspend (HomeContentState, Boolean) -> ScreenState {
	/**
	 * The third ScreenState argument is always false; the flag is inverted on every call.
	 */
	override suspend fun invoke(
		param: HomeContentState,
		oldValue: Boolean
	) = ScreenState(param, !oldValue, false)
}
