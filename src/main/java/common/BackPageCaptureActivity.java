package common;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The identification step's capture screen for the back page of an identity document (o.MoreFavoritesViewModel.DocumentBackCaptureActivity), started for a result that carries the
 * uploaded document under "documentUuid". The capture screens are in o/MoreFavoritesViewModel.kt,
 * which is not in the build yet, so this screen returns no document: backing out of it leaves the
 * step where it was.
 */
public class BackPageCaptureActivity extends AppCompatActivity {
}
