package o

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits all values of one of the two flows of the view model, chosen by the flag.
 */
class AnimatedStateViewModelCollect(
	private val viewModel: AnimatedStateViewModel
) : suspend (FlowCollector<Any?>, Boolean) -> Unit {
	/**
	 * True selects currentQuality, false alternativeFlow; this returns only after the chosen flow
	 * completes.
	 */
	override suspend fun invoke(
		collector: FlowCollector<Any?>,
		param: Boolean
	) = collector.emitAll(if (param) viewModel.currentQuality else viewModel.alternativeFlow)
}
