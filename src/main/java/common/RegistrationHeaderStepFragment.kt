package common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ch.melrivel.payment.R
import o.RegistrationStepFragment

/**
 * A registration step that shows only its title and description and goes on with Next
 * (the summary, finished and result steps the navigator names).
 */
abstract class RegistrationHeaderStepFragment(private val title: Int, private val description: Int) : RegistrationStepFragment() {

    private var binding: RegistrationHeaderBinding? = null

    override fun binding(): ViewBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_registration_step, container, false)
        binding = RegistrationHeaderBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHeaderTexts(title, description)
    }

    override fun onNextClicked() {
        onResult(null)
    }
}
