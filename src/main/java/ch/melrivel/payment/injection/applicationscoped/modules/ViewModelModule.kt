/*
 * Registers view models in one Dagger map multibinding. Each abstract @Binds method adds a single
 * entry, keyed by the class given in ViewModelKey and typed as ViewModel. The instance behind an
 * entry comes from whatever binding Dagger has for the parameter type. Several imports are
 * aliased, so the key is the imported class and not a type named by the alias. Two methods with
 * the same key make Dagger fail at compile time.
 */
package ch.melrivel.payment.injection.applicationscoped.modules

import androidx.lifecycle.ViewModel

import ch.melrivel.payment.injection.annotation.ViewModelKey

import o.AnimatedStateViewModel
import common.BadgeRewardingViewModel
import common.BnplSettingsViewModel as BnplViewModel
import common.ChallengeDetailViewModel
import common.ChallengesOverviewViewModel
import common.ChallengesViewModel
import o.CloseAccountViewModel as CloseAccountPinViewModel
import o.EnterPhoneNumberViewModel
import common.HomeP2PCardButtonsViewModel
import common.IdentificationBeneficialOwnersViewModel
import app.QrBillEmailViewModel as LoadIbanEmailViewModel
import o.StateLabelViewModel as LoadIbanViewModel
import o.MoreMenuViewModel
import common.MyBadgesViewModel
import common.RegistrationViewModel as OnboardingAttributeCheckViewModel
import common.P2PViewModel as P2PResultViewModel
import common.PastChallengesViewModel
import o.PayLaterRegistrationViewModel
import common.PayLaterSummaryViewModel
import o.ReboardingEnterPinViewModel
import common.ReboardingProvideOldNumberViewModel
import shared.ResultViewModel
import common.SecurityContactViewModel
import common.SpotlightViewModel
import app.TransactionHistoryViewModel
import common.ObneVanItem
import app.ItemListViewModel as ObneVanItemListViewModel
import o.ContentView as ObneVanOverviewViewModel
import common.ObneVanViewModel
import common.MelrivelMoreFavoritesViewModel
import o.UofRegistrationViewModel as UOFRegistrationViewModel
import o.AddressModel as UpdateAddressViewModel
import app.EmailViewModel as UpdateEmailViewModel
import o.UpdatePhoneNumberViewModel
import app.ErrorViewModel as VerifyPhoneNumberViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Suppress("UNUSED")
@Module
internal abstract class ViewModelModule {

    /**
     * The key and the parameter type name the same class in every method here; if they differed, a
     * lookup by that class would return an instance of another type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PayLaterSummaryViewModel::class)
    abstract fun bindPayLaterSummaryViewModel(viewModel: PayLaterSummaryViewModel): ViewModel

    /**
     * VerifyPhoneNumberViewModel is an alias for app.ErrorViewModel, so this entry is stored under
     * that class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VerifyPhoneNumberViewModel::class)
    abstract fun bindVerifyPhoneNumberViewModel(viewModel: VerifyPhoneNumberViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReboardingEnterPinViewModel::class)
    abstract fun bindReboardingEnterPinViewModel(viewModel: ReboardingEnterPinViewModel): ViewModel

    /**
     * The method name differs from the key: the entry is found under AnimatedStateViewModel and
     * under no other class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AnimatedStateViewModel::class)
    abstract fun bindHomeTransactionViewModel(viewModel: AnimatedStateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TransactionHistoryViewModel::class)
    abstract fun bindTransactionHistoryViewModel(viewModel: TransactionHistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeP2PCardButtonsViewModel::class)
    abstract fun bindHomeP2PCardButtonsViewModel(viewModel: HomeP2PCardButtonsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SpotlightViewModel::class)
    abstract fun bindSpotlightViewModel(viewModel: SpotlightViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MoreMenuViewModel::class)
    abstract fun bindMoreMenuViewModel(viewModel: MoreMenuViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SecurityContactViewModel::class)
    abstract fun bindSecurityContactViewModel(viewModel: SecurityContactViewModel): ViewModel

    /**
     * UpdateAddressViewModel aliases o.AddressModel, which is the class the map is keyed by.
     */
    @Binds
    @IntoMap
    @ViewModelKey(UpdateAddressViewModel::class)
    abstract fun bindUpdateAddressViewModel(viewModel: UpdateAddressViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MelrivelMoreFavoritesViewModel::class)
    abstract fun bindMelrivelMoreFavoritesViewModel(viewModel: MelrivelMoreFavoritesViewModel): ViewModel

    /**
     * UOFRegistrationViewModel aliases o.UofRegistrationViewModel, and the entry is keyed by that
     * imported class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(UOFRegistrationViewModel::class)
    abstract fun bindUOFRegistrationViewModel(viewModel: UOFRegistrationViewModel): ViewModel

    /**
     * LoadIbanEmailViewModel aliases app.QrBillEmailViewModel, so the map key is
     * QrBillEmailViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoadIbanEmailViewModel::class)
    abstract fun bindLoadIbanEmailViewModel(viewModel: LoadIbanEmailViewModel): ViewModel

    /**
     * P2PResultViewModel aliases common.P2PViewModel, and lookups have to use that class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(P2PResultViewModel::class)
    abstract fun bindP2PResultViewModel(viewModel: P2PResultViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ResultViewModel::class)
    abstract fun bindResultViewModel(viewModel: ResultViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IdentificationBeneficialOwnersViewModel::class)
    abstract fun bindIdentificationBeneficialOwnersViewModel(viewModel: IdentificationBeneficialOwnersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BadgeRewardingViewModel::class)
    abstract fun bindBadgeRewardingViewModel(viewModel: BadgeRewardingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChallengesViewModel::class)
    abstract fun bindChallengesViewModel(viewModel: ChallengesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyBadgesViewModel::class)
    abstract fun bindMyBadgesViewModel(viewModel: MyBadgesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChallengesOverviewViewModel::class)
    abstract fun bindChallengesOverviewViewModel(viewModel: ChallengesOverviewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChallengeDetailViewModel::class)
    abstract fun bindChallengeDetailViewModel(viewModel: ChallengeDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PastChallengesViewModel::class)
    abstract fun bindPastChallengesViewModel(viewModel: PastChallengesViewModel): ViewModel

    /**
     * CloseAccountPinViewModel aliases o.CloseAccountViewModel, which is the class the map is
     * keyed by.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CloseAccountPinViewModel::class)
    abstract fun bindCloseAccountPinViewModel(viewModel: CloseAccountPinViewModel): ViewModel

    /**
     * OnboardingAttributeCheckViewModel aliases common.RegistrationViewModel, so this entry is
     * registered under RegistrationViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OnboardingAttributeCheckViewModel::class)
    abstract fun bindOnboardingAttributeCheckViewModel(viewModel: OnboardingAttributeCheckViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EnterPhoneNumberViewModel::class)
    abstract fun bindEnterPhoneNumberViewModel(viewModel: EnterPhoneNumberViewModel): ViewModel

    /**
     * LoadIbanViewModel aliases o.StateLabelViewModel, and the entry is keyed by that class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoadIbanViewModel::class)
    abstract fun bindLoadIbanViewModel(viewModel: LoadIbanViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReboardingProvideOldNumberViewModel::class)
    abstract fun bindReboardingProvideOldNumberViewModel(viewModel: ReboardingProvideOldNumberViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PayLaterRegistrationViewModel::class)
    abstract fun bindPayLaterRegistrationViewModel(viewModel: PayLaterRegistrationViewModel): ViewModel

    /**
     * BnplViewModel aliases common.BnplSettingsViewModel, so that class is the map key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BnplViewModel::class)
    abstract fun bindBnplViewModel(viewModel: BnplViewModel): ViewModel

    /**
     * UpdateEmailViewModel aliases app.EmailViewModel, and lookups have to use EmailViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(UpdateEmailViewModel::class)
    abstract fun bindUpdateEmailViewModel(viewModel: UpdateEmailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UpdatePhoneNumberViewModel::class)
    abstract fun bindUpdatePhoneNumberViewModel(viewModel: UpdatePhoneNumberViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ObneVanViewModel::class)
    abstract fun bindObneVanViewModel(viewModel: ObneVanViewModel): ViewModel

    /**
     * ObneVanOverviewViewModel aliases o.ContentView, so this entry is stored under ContentView.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ObneVanOverviewViewModel::class)
    abstract fun bindObneVanOverviewViewModel(viewModel: ObneVanOverviewViewModel): ViewModel

    /**
     * Bound with ObneVanItem as its type argument. The key is the raw class, so only this one
     * parameterisation can be provided.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ObneVanItemListViewModel::class)
    abstract fun bindObneVanItemListViewModel(viewModel: ObneVanItemListViewModel<ObneVanItem>): ViewModel

}
