/*
 * Address step of the identification flow: it shows an AddressForm, fills it from the stored
 * identification data, and keeps the continue button in step with the form presenter's validity.
 * setListeners registers the fragment with the presenter, so every validity change runs
 * updateContinueButton, and removeListeners undoes that. The address is saved on continue and on
 * pause. On continue, the saved relationships to Switzerland are also adjusted, depending on
 * whether the country code matches a string decoded by decryptString. Each method also moves the
 * two static counters forward modulo 128.
 */
package ch.melrivel.payment.ui.activities.identification.fragments;

import android.text.TextUtils;

import butterknife.BindView;

import ch.melrivel.issuing.walletapp.model.IdentificationSetInformation;
import ch.melrivel.issuing.walletapp.model.RelationshipToSwitzerland;
import ch.melrivel.payment.R;
import ch.melrivel.payment.datatransfer.identification.responses.AuthenticationRelatedIdentificationSetInformation;
import ch.melrivel.payment.ui.components.forms.AddressForm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import common.AddressFormContract;
import common.BaseIdentificationFragment;
import common.FormValidationListener;
import o.ContentLayout;
import common.StringCipher;

@ContentLayout(value = R.layout.fragment_identification_address)
public class IdentificationAddressFragment extends BaseIdentificationFragment implements FormValidationListener {
    // Counters driving the opaque branch conditions below.
    private static int sequenceState = 1;
    /**
     * Both counters are static, so all instances share them; sequenceState starts at 1 and
     * sequenceIndex at 0.
     */
    private static int sequenceIndex;
    // Round keys used by decryptString.
    public static int[] keyTable1 = {652900199, -489231582, 90280942, -619392179, -492069669, 15132362, -2035775792, 2066548839, -1892590229, -2144569179, 157585439, -1038083120, -239438751, 1247651543, 354450134, 414609896, 96754199, -978300123};
    /**
     * Assigned by IdentificationAddressFragment_ViewBinding, which fails if the layout has no
     * AddressForm with this id.
     */
    @BindView(R.id.address)
    public AddressForm address;
    /**
     * The same presenter is handed to the form in initializeViews and gets this fragment as its
     * validation listener in setListeners.
     */
    @Inject
    public AddressFormContract.Presenter addressFormPresenter;

   @Override
   public final void prefillFields(AuthenticationRelatedIdentificationSetInformation information) {
      int step = sequenceState + 105;
      sequenceIndex = step % 128;
      step %= 2;

      // A null argument leaves every form field as it is; nothing is cleared.
      if(information != null) {
         this.address.setStreet(information.street);
         this.address.setHouseNumber(information.houseNr);
         this.address.setPostalCode(information.poCode);
         this.address.setCity(information.city);
         this.address.setCountry(information.countryCode);
      }

      step = sequenceIndex + 41;
      sequenceState = step % 128;
   }

   @Override
   public void initializeViews() {
      int step = sequenceIndex + 87;
      sequenceState = step % 128;
      step %= 2;
      // The form must be initialized with the presenter before prefilling, because the setters
      // below act on a form that is already set up.
      this.address.initialize(this.addressFormPresenter, false);
      this.title.setText(this.getString(R.string.pkapp_onboardingstepfour_label_header));
      this.bodyText.setText(this.getString(R.string.pkapp_onboardingstepfour_label_bodytext));
      // Prefilling comes before updateContinueButton, so a fully prefilled form opens with the
      // button already enabled.
      this.prefillFields(this.getIdentificationInformation());
      this.updateContinueButton();
      step = sequenceIndex + 61;
      sequenceState = step % 128;
      if(step % 2 == 0) {
         step = 36 / 0;
      }

   }

   @Override
   public void notifyContinue() {
      int step = sequenceState + 75;
      sequenceIndex = step % 128;
      step %= 2;
      // The address is saved before the branch below, so it is stored whichever relationship path
      // runs.
      this.saveAddress(this.address.getStreet(), this.address.getHouseNumber(), this.address.getPostalCode(), this.address.getCity(), this.address.getCountryCode());

      Object[] result = new Object[1];
      // The length argument is 2, since lastIndexOf on an empty string gives -1, so only the first
      // two decoded characters are kept.
      decryptString(TextUtils.lastIndexOf("", '0', 0, 0) + 3, new int[]{-1043208123, 1671318245}, result);
      // The comparison ignores case, so a country code in either case counts as a match.
      if(((String)result[0]).intern().equalsIgnoreCase(this.address.getCountryCode())) {
         step = sequenceState + 107;
         sequenceIndex = step % 128;
         if(step % 2 != 0) {
            // Both branches store a list holding only RESIDENCE, which replaces any relationships
            // saved before.
            this.saveRelationshipsToSwitzerland(Collections.singletonList(RelationshipToSwitzerland.RESIDENCE));
            ((IdentificationAddressFragment)null).hashCode();
         } else {
            this.saveRelationshipsToSwitzerland(Collections.singletonList(RelationshipToSwitzerland.RESIDENCE));
         }
      } else {
         // On a non-matching country, relationships that don't include RESIDENCE are kept as they
         // are; a missing record, a null list or a list containing RESIDENCE is replaced by an
         // empty list.
         IdentificationSetInformation information = this.getIdentificationInformation();
         List<RelationshipToSwitzerland> relationships = null;
         if(information != null) {
            relationships = information.relationshipsToSwitzerland;
         }

         if(relationships != null) {
            step = sequenceIndex + 67;
            sequenceState = step % 128;
            if(!relationships.contains(RelationshipToSwitzerland.RESIDENCE)) {
               // Returning here skips the empty-list save below, so the existing relationships are
               // left untouched.
               this.goToNextStep();
               return;
            }
         }

         this.saveRelationshipsToSwitzerland(new ArrayList());
         step = sequenceIndex + 123;
         sequenceState = step % 128;
      }

      this.goToNextStep();
   }

   @Override
   public void onPause() {
      int step = sequenceIndex + 25;
      sequenceState = step % 128;
      step %= 2;
      // Saving before super.onPause keeps edits that were never confirmed with continue, for
      // example when the user leaves the screen.
      this.saveAddress(this.address.getStreet(), this.address.getHouseNumber(), this.address.getPostalCode(), this.address.getCity(), this.address.getCountryCode());
      super.onPause();

      step = sequenceIndex + 57;
      sequenceState = step % 128;
      if(step % 2 == 0) {
         step = 65 / 0;
      }

   }

   @Override
   public void setListeners() {
      int step = sequenceState + 79;
      sequenceIndex = step % 128;
      step %= 2;
      super.setListeners();
      // Registering this fragment is what routes the presenter's validity changes to
      // onFormValidityChanged.
      this.addressFormPresenter.setListener(this);
      step = sequenceState + 95;
      sequenceIndex = step % 128;
      if(step % 2 != 0) {
         step = ((Object[])null).length;
      }

   }

   /**
    * Clearing the listener keeps the presenter from calling back into a fragment whose views may
    * already be unbound.
    */
   @Override
   public void removeListeners() {
      int step = sequenceIndex + 121;
      sequenceState = step % 128;
      if(step % 2 != 0) {
         super.removeListeners();
         this.addressFormPresenter.setListener((FormValidationListener)null);
         return;
      }

      super.removeListeners();
      this.addressFormPresenter.setListener((FormValidationListener)null);
      ((IdentificationAddressFragment)null).hashCode();
   }

   /**
    * The primary button is enabled only while the presenter reports the form as valid, and
    * disabled otherwise.
    */
   private void updateContinueButton() {
      int step = sequenceIndex + 21;
      sequenceState = step % 128;
      step %= 2;
      if(this.addressFormPresenter.isValid()) {
         step = sequenceIndex + 21;
         sequenceState = step % 128;
         if(step % 2 == 0) {
            this.continueButtons.setPrimaryButtonEnabled();
            step = 23 / 0;
            return;
         }

         this.continueButtons.setPrimaryButtonEnabled();
         return;
      }

      this.continueButtons.setPrimaryButtonDisabled();
   }

   /**
    * Called by the presenter after setListeners, so the button follows every edit.
    */
   @Override
   public final void onFormValidityChanged() {
      int step = sequenceState + 101;
      sequenceIndex = step % 128;
      step %= 2;
      this.updateContinueButton();
      step = sequenceIndex + 47;
      sequenceState = step % 128;
   }

   // Decrypts an obfuscated string of the given length and stores it in result[0].
   private static void decryptString(int length, int[] encrypted, Object[] result) {
      // Works on 64-bit blocks, each formed from two ints and split into four 16-bit chars,
      // through 16 rounds keyed from a copy of keyTable1, and writes four output chars per block.
      String decrypted;
      // StringCipher's counters are shared static fields, so concurrent calls must not interleave.
      synchronized(StringCipher.lock) {
         char[] block = new char[4];
         // Two ints give four chars, so the buffer holds twice as many chars as there are ints;
         // the final String keeps only the first length chars.
         char[] chars = new char[encrypted.length << 1];
         // A copy is used, so the key reversals below never change keyTable1 itself.
         int[] keys = (int[])keyTable1.clone();
         StringCipher.thirdCounter = 0;
         while(StringCipher.thirdCounter < encrypted.length) {
            block[0] = (char)(encrypted[StringCipher.thirdCounter] >> 16);
            block[1] = (char)encrypted[StringCipher.thirdCounter];
            block[2] = (char)(encrypted[StringCipher.thirdCounter + 1] >> 16);
            block[3] = (char)encrypted[StringCipher.thirdCounter + 1];
            StringCipher.firstCounter = (block[0] << 16) + block[1];
            StringCipher.secondCounter = (block[2] << 16) + block[3];
            // The key order is reversed before each block and reversed back after it, so every
            // block starts from the same key order.
            StringCipher.reverse(keys);

            // Each round XORs the left word with a round key, feeds it through mixWord into the
            // right word, and swaps the two words.
            for(int round = 0; round < 16; ++round) {
               StringCipher.secondCounter = StringCipher.mixWord(StringCipher.firstCounter ^= keys[round]) ^ StringCipher.secondCounter;
               int swap = StringCipher.firstCounter;
               StringCipher.firstCounter = StringCipher.secondCounter;
               StringCipher.secondCounter = swap;
            }

            // This swap cancels the swap of the last round, and then keys 16 and 17 are XORed into
            // the two words.
            int swap = StringCipher.firstCounter;
            StringCipher.firstCounter = StringCipher.secondCounter;
            StringCipher.secondCounter = swap;
            StringCipher.secondCounter = swap ^ keys[16];
            StringCipher.firstCounter ^= keys[17];
            block[0] = (char)(StringCipher.firstCounter >>> 16);
            block[1] = (char)StringCipher.firstCounter;
            block[2] = (char)(StringCipher.secondCounter >>> 16);
            block[3] = (char)StringCipher.secondCounter;
            StringCipher.reverse(keys);
            chars[StringCipher.thirdCounter << 1] = block[0];
            chars[(StringCipher.thirdCounter << 1) + 1] = block[1];
            chars[(StringCipher.thirdCounter << 1) + 2] = block[2];
            chars[(StringCipher.thirdCounter << 1) + 3] = block[3];
            StringCipher.thirdCounter += 2;
         }

         // A length larger than twice encrypted.length would throw here.
         decrypted = new String(chars, 0, length);
      }

      result[0] = decrypted;
   }
}
