package ch.melrivel.payment.ui.activities.identification.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import ch.melrivel.issuing.walletapp.model.IdentificationDocType;
import ch.melrivel.issuing.walletapp.model.IdentificationDocumentInformation;
import ch.melrivel.issuing.walletapp.model.IdentificationSetInformation;
import ch.melrivel.payment.R;
import ch.melrivel.payment.datatransfer.identification.responses.AuthenticationRelatedIdentificationSetInformation;
import ch.melrivel.payment.ui.activities.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

import common.DecoderState;
import common.DialogHelper;
import o.FileService;
import o.MoreFavoritesViewModel.DocumentBackCaptureActivity;
import o.MoreFavoritesViewModel.DocumentFrontCaptureActivity;
import o.MoreFavoritesViewModel.SelfieCaptureActivity;
import o.ContentLayout;
import common.IdentificationStepFragment;
import o.ImageProcessor;
import common.InAppAlertErrorsHandler;
import common.PermissionCallback;
import common.PermissionHandler;
import common.RationaleDialogBuilder;

@ContentLayout(layoutId = R.layout.fragment_identification_document_type)
public class IdentificationDocumentTypeFragment extends IdentificationStepFragment {
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 5;
    private static final int CAMERA_RESULT_REQUEST_CODE = 7;
    private static final int DISTINCTION_PHOTO_REQUEST_CODE = 6;
    private static final String EXTRA_DOCUMENT = "documentUuid";
    private static final String EXTRA_TAKE_BACK_PHOTO = "takeBackPhoto";
    private static final String EXTRA_TYPE = "documentType";
    private static final String EXTRA_SCREEN_NAME = "analyticsScreenName";
    private static final String EXTRA_PREVIEW_SCREEN_NAME = "analyticsPreviewScreenName";
    
    // Grid size and lookup table used to decode obfuscated strings
    public static char cipherSize = '\u0002';
    public static char[] cipherTable = {'\u0002', '\u35d9', '\u35d2', '\u0001'};
    
    @Nullable
    private IdentificationDocType documentType;
    
    @Nullable
    private String analyticsScreenName = "/default";
    
    @Nullable
    private String analyticsPreviewScreenName = "/default";
    
    private boolean hasAnalyticsNames = false;
    private boolean hasBackPage;
    
    @Inject
    public PermissionHandler permissionHandler;
    
    @Inject
    public RationaleDialogBuilder rationaleDialogBuilder;
    
    @Inject
    public FileService fileService;
    
    @Inject
    public ImageProcessor imageProcessor;
    
    @Inject
    public Lazy<InAppAlertErrorsHandler> inAppAlertErrorsHandlerLazy;
    
    @Inject
    public Lazy<DialogHelper> dialogHelperLazy;
    
    @BindView(R.id.documentIdentityCard)
    public RelativeLayout identityCard;
    
    @BindView(R.id.documentPassport)
    public RelativeLayout passport;
    
    @BindView(R.id.documentDriversLicense)
    public RelativeLayout driversLicense;
    
    @BindView(R.id.documentForeignerCard)
    public RelativeLayout foreignerCard;
    
    @BindView(R.id.skipDocument)
    public TextView skipView;
    
    @Override
    public void initializeViews() {
        title.setText(R.string.pkapp_onboardingstepthree_label_header);
        bodyText.setText(getString(R.string.pkapp_onboardingstepthree_label_bodytext));
        continueButtons.hidePrimaryButton();
        
        if (!skipAvailable()) {
            skipView.setVisibility(View.GONE);
        } else {
            skipView.setVisibility(View.VISIBLE);
        }
        
        // Sets underline to skip button
        skipView.setPaintFlags(skipView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        
        identityCard.setBackgroundResource(R.drawable.grey_box_rounded_top);
        driversLicense.setBackgroundResource(R.drawable.grey_box_rounded_bottom);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Sets visibility of foreignerCard according to user's origin
        updateForeignerCard(getIdentificationSetInformation());
    }
    
    private void updateForeignerCard(@Nullable AuthenticationRelatedIdentificationSetInformation idSetInfo) {
        if (idSetInfo != null && idSetInfo.matchesEncodedNationality()) {
            foreignerCard.setVisibility(View.GONE);
        } else {
            foreignerCard.setVisibility(View.VISIBLE);
            foreignerCard.setBackgroundResource(R.drawable.grey_box_rounded_bottom);
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AuthenticationRelatedIdentificationSetInformation idSetInfo = getIdentificationSetInformation();
        if (idSetInfo == null) {
            return;
        }
        
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE && data != null && data.hasExtra(EXTRA_DOCUMENT)) {
            IdentificationDocumentInformation document = (IdentificationDocumentInformation) data.getSerializableExtra(EXTRA_DOCUMENT);
            idSetInfo.addDocument(document);
            if (hasBackPage) {
                Intent intent = new Intent(getActivity(), DocumentBackCaptureActivity.class);
                intent.putExtra(EXTRA_TYPE, document.type);
                startActivityForResult(intent, DISTINCTION_PHOTO_REQUEST_CODE);
            } else {
                startDocumentPreview();
            }
        } else if (requestCode == DISTINCTION_PHOTO_REQUEST_CODE && data != null && data.hasExtra(EXTRA_DOCUMENT)) {
            idSetInfo.addDocument((IdentificationDocumentInformation) data.getSerializableExtra(EXTRA_DOCUMENT));
            startDocumentPreview();
        } else if (requestCode == CAMERA_RESULT_REQUEST_CODE && data != null && data.hasExtra(EXTRA_DOCUMENT)) {
            IdentificationDocumentInformation document = (IdentificationDocumentInformation) data.getSerializableExtra(EXTRA_DOCUMENT);
            idSetInfo.addDocument(document);
            continueIfDocumentsAvailable();
        }
    }
    
    @Override
    public final void onIdentificationSetUpdated(@Nullable AuthenticationRelatedIdentificationSetInformation idSetInfo) {
        updateForeignerCard(idSetInfo);
    }
    
    private void continueIfDocumentsAvailable() {
        int requiredDocuments = hasBackPage ? 3 : 2;
        
        IdentificationSetInformation idSetInfo = getIdentificationSetInformation();
        if (idSetInfo == null) {
            return;
        }
        
        if (idSetInfo.identificationDocuments != null && idSetInfo.identificationDocuments.size() == requiredDocuments) {
            goToNextStep();
        }
    }
    
    @Override
    public void setListeners() {
        super.setListeners();
        
        View.OnClickListener listener = createClickListener();
        identityCard.setOnClickListener(listener);
        passport.setOnClickListener(listener);
        driversLicense.setOnClickListener(listener);
        foreignerCard.setOnClickListener(listener);
        skipView.setOnClickListener(listener);
    }
    
    @NonNull
    private View.OnClickListener createClickListener() {
        return view -> {
            boolean backAvailable = true;
            IdentificationSetInformation authenticationRelatedIdSetInfo = getIdentificationSetInformation();
            boolean authRelevant = true;
            if (authenticationRelatedIdSetInfo != null) {
                Object[] decoded = new Object[1];
                decode((byte) 27, 2, new char[]{'\0', '\u0003'}, decoded);
                authRelevant = !((String) decoded[0]).intern().equals(authenticationRelatedIdSetInfo.nationality);
            }
            if (view.equals(identityCard)) {
                analyticsService.trackEvent("id", this);
                documentType = authRelevant ? IdentificationDocType.FOREIGN_IDENTITY_CARD : IdentificationDocType.IDENTITY_CARD;
            } else if (view.equals(passport)) {
                analyticsService.trackEvent("passport", this);
                documentType = authRelevant ? IdentificationDocType.FOREIGN_PASSPORT : IdentificationDocType.PASSPORT;
                backAvailable = false;
            } else if (view.equals(driversLicense)) {
                analyticsService.trackEvent("drivingLicence", this);
                documentType = IdentificationDocType.DRIVING_LICENCE;
            } else if (view.equals(foreignerCard)) {
                analyticsService.trackEvent("swissResidencePermit", this);
                documentType = IdentificationDocType.RESIDENCE_PERMIT;
            } else if (view.equals(skipView)) {
                goToNextStep();
                return;
            } else {
                return;
            }
            
            hasBackPage = backAvailable;
            startPhotoCapture();
        };
    }
    
    private void startPhotoCapture() {
        analyticsService.trackEvent("takeNewPhoto", this);
        requestCameraPermission();
    }
    
    private void requestCameraPermission() {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            permissionHandler.requestPermission((BaseActivity) activity, new PermissionCallback() {
                @Override
                public void onPermissionDenied() {
                    // Nothing to do
                }
                
                @Override
                public void onPermissionGranted() {
                    launchDocumentCapture(hasBackPage);
                }
                
                @Override
                public void onShowRationale() {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        rationaleDialogBuilder.show(activity);
                    }
                }
            });
        }
    }
    
    private void startDocumentPreview() {
        Intent intent = new Intent(requireActivity(), SelfieCaptureActivity.class);
        intent.putExtra(EXTRA_TYPE, documentType);
        intent.putExtra("EXTRA_HAS_BACK_PAGE", hasBackPage);
        startActivityForResult(intent, CAMERA_RESULT_REQUEST_CODE);
        requireActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
    }
    
    private void launchDocumentCapture(boolean takeBackPhoto) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        
        hasBackPage = takeBackPhoto;
        Intent intent = new Intent(activity, DocumentFrontCaptureActivity.class);
        intent.putExtra(EXTRA_TYPE, documentType);
        if (hasAnalyticsNames) {
            intent.putExtra(EXTRA_SCREEN_NAME, analyticsScreenName);
            intent.putExtra(EXTRA_PREVIEW_SCREEN_NAME, analyticsPreviewScreenName);
        }
        startActivityForResult(intent, CAMERA_PERMISSION_REQUEST_CODE);
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(EXTRA_TAKE_BACK_PHOTO, hasBackPage);
        outState.putSerializable("currentDocType", documentType);
        
        super.onSaveInstanceState(outState);
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        if (savedInstanceState != null) {
            hasBackPage = savedInstanceState.getBoolean(EXTRA_TAKE_BACK_PHOTO);
            documentType = (IdentificationDocType) savedInstanceState.getSerializable("currentDocType");
        }
    }
    
    public final void setAnalyticsNames(@NonNull String screenName, @NonNull String previewScreenName) {
        hasAnalyticsNames = true;
        analyticsScreenName = screenName;
        analyticsPreviewScreenName = previewScreenName;
    }
    
    // Decodes an obfuscated string and stores it in result[0]
    private static void decode(byte offset, int length, char[] encoded, Object[] result) {
        String decoded;
        synchronized (DecoderState.LOCK) {
            char[] table = cipherTable;
            char size = cipherSize;
            char[] chars = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                chars[pairLength] = (char) (encoded[pairLength] - offset);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                DecoderState.index = 0;
                while (DecoderState.index < pairLength) {
                    DecoderState.first = encoded[DecoderState.index];
                    DecoderState.second = encoded[DecoderState.index + 1];
                    if (DecoderState.first == DecoderState.second) {
                        chars[DecoderState.index] = (char) (DecoderState.first - offset);
                        chars[DecoderState.index + 1] = (char) (DecoderState.second - offset);
                    } else {
                        DecoderState.firstRow = DecoderState.first / size;
                        DecoderState.firstColumn = DecoderState.first % size;
                        DecoderState.secondRow = DecoderState.second / size;
                        DecoderState.secondColumn = DecoderState.second % size;
                        if (DecoderState.firstColumn == DecoderState.secondColumn) {
                            DecoderState.firstRow = (DecoderState.firstRow + size - 1) % size;
                            DecoderState.secondRow = (DecoderState.secondRow + size - 1) % size;
                            int firstIndex = DecoderState.firstRow * size + DecoderState.firstColumn;
                            int secondIndex = DecoderState.secondRow * size + DecoderState.secondColumn;
                            chars[DecoderState.index] = table[firstIndex];
                            chars[DecoderState.index + 1] = table[secondIndex];
                        } else if (DecoderState.firstRow == DecoderState.secondRow) {
                            DecoderState.firstColumn = (DecoderState.firstColumn + size - 1) % size;
                            DecoderState.secondColumn = (DecoderState.secondColumn + size - 1) % size;
                            int firstIndex = DecoderState.firstRow * size + DecoderState.firstColumn;
                            int secondIndex = DecoderState.secondRow * size + DecoderState.secondColumn;
                            chars[DecoderState.index] = table[firstIndex];
                            chars[DecoderState.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = DecoderState.firstRow * size + DecoderState.secondColumn;
                            int secondIndex = DecoderState.secondRow * size + DecoderState.firstColumn;
                            chars[DecoderState.index] = table[firstIndex];
                            chars[DecoderState.index + 1] = table[secondIndex];
                        }
                    }
                    DecoderState.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                chars[i] ^= 0x359a;
            }
            decoded = new String(chars);
        }
        result[0] = decoded;
    }
}
