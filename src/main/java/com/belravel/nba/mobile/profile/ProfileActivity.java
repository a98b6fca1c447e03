/*
 * Shows and edits the user's basic profile. onCreate shows a spinner and fetches the profile. On
 * success, loadProfile fills the picture, names and email on the UI thread; on failure, the
 * spinner is hidden and the error is shown. Save writes the edited names into the loaded
 * ProfileData and sends it through Profile.updateProfileObservable on an IO thread, handling the
 * result on the main thread. On success it returns RESULT_OK, posts a reload event and closes.
 * Tapping the picture opens an image picker, and the picked bitmap is only shown in the image
 * view; save sends just the names.
 */
package com.belravel.nba.mobile.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.bus.events.ReloadProfileLandingDataEvent;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.RxBus;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.ProfileData;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nfl.cowboys.R;

import java.io.IOException;
import java.io.InputStream;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfileActivity extends YinzMenuActivity {
    /**
     * Request code that onActivityResult matches to recognise the picker's answer.
     */
    private static final int SELECT_PHOTO = 1241;

    @BindView(R.id.profile_pic)
    ImageView mProfilePicImageView;

    /**
     * These two ids come from com.belravel.galrotro.R, so activity_profile must use those ids.
     */
    @BindView(com.belravel.galrotro.R.id.first_name)
    EditText mFirstNameEditText;

    @BindView(com.belravel.galrotro.R.id.last_name)
    EditText mLastNameEditText;

    @BindView(R.id.email_address)
    TextView mEmailAddressText;

    private Subscription mSubscription;
    /**
     * Held so onDestroy can unsubscribe, which stops save callbacks touching a destroyed activity.
     */
    private Subscription mUpdateSubscription;
    /**
     * Null until the fetch succeeds; save does nothing until then.
     */
    private ProfileData mProfileData;
    private Profile mProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        // The keyboard stays hidden when the screen opens even though the name fields are
        // editable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        showSpinner();
        // The response is cast to ProfileData without a check. Both callbacks switch to the UI
        // thread before touching views.
        BelravelAccountManager.getBasicUserProfile(new BelravelAccountManager.AccountRequestListener() {
            @Override
            public void onSuccess(AccountRequestType type, final Object response) {
                final ProfileData data = (ProfileData) response;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadProfile(data);
                    }
                });
            }

            @Override
            public void onFailure(AccountRequestType type, int response_code, final SSOErrorResponse response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideSpinner();
                        Popup.popup(ProfileActivity.this, response.errorTitle, response.errorMessage);
                    }
                });
            }
        });
    }

    /**
     * Keeps the data for a later save. The image is only loaded for a non-empty URL; otherwise the
     * layout's default picture stays.
     */
    private void loadProfile(ProfileData data) {
        mProfileData = data;
        hideSpinner();
        if (!TextUtils.isEmpty(data.getProfileImage())) {
            Picasso.get().load(data.getProfileImage()).into(mProfilePicImageView);
        }
        mFirstNameEditText.setText(data.getFirst());
        mLastNameEditText.setText(data.getLast());
        mEmailAddressText.setText(data.getEmail());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }

        if (mUpdateSubscription != null && !mUpdateSubscription.isUnsubscribed()) {
            mUpdateSubscription.unsubscribe();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode, final Intent imageReturnedIntent) {
        if (requestCode == SELECT_PHOTO && imageReturnedIntent != null) {
            //callback from image picker
            try {
                final Uri imageUri = imageReturnedIntent.getData();
                if (imageUri != null) {
                    final InputStream imageStream =
                            getContentResolver().openInputStream(imageUri);
                    if (imageStream != null) {
                        final Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                        imageStream.close();
                        if (selectedImage != null) {
                            //update image view with selected bitmap
                            mProfilePicImageView.setImageBitmap(selectedImage);
                        }
                    }
                }
            } catch (IOException e) {
                DLog.e(e.getMessage(), e);
            }
        }
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
    }

    @OnClick(R.id.profile_pic)
    void OnProfilePicClick() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, SELECT_PHOTO);
    }

    @OnClick(R.id.forgot_password)
    void OnForgotPasswordClick() {
        Intent intent = new Intent(ProfileActivity.this, WebActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.save_button)
    void onSaveButtonClick() {
        //save profile to server
        if (mProfileData == null || !isValidated()) {
            return;
        }
        showSpinner();

        // The names are written into the shared ProfileData before the request, so they stay
        // edited even if the save fails.
        mProfileData.setFirst(mFirstNameEditText.getText().toString(), "USER");
        mProfileData.setLast(mLastNameEditText.getText().toString(), "USER");

        // The update runs on the IO scheduler and its callbacks run on the main thread, where the
        // spinner and views can be touched.
        mUpdateSubscription = Profile.updateProfileObservable(mProfileData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Profile>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideSpinner();
                        Toast.makeText(ProfileActivity.this,"Something went wrong! Please try again later.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Profile profile) {
                        hideSpinner();
                        setResult(RESULT_OK);
                        // The event carries the names read again from the fields, joined by a
                        // space: "Ann" and "Lee" give "Ann Lee".
                        RxBus.getInstance().post(new ReloadProfileLandingDataEvent(mFirstNameEditText.getText().toString() + " " + mLastNameEditText.getText().toString()));
                        ProfileActivity.this.finish();
                    }
                });
    }

    /**
     * The first name is checked before the last, so only the first missing field is reported. A
     * name of only spaces passes, since isEmpty checks length alone.
     */
    private boolean isValidated() {
        if (TextUtils.isEmpty(mFirstNameEditText.getText().toString())) {
            Popup.popup(this, "Invalid Details", "Please fill in the First Name");
            return false;
        }

        if (TextUtils.isEmpty(mLastNameEditText.getText().toString())) {
            Popup.popup(this, "Invalid Details", "Please fill in the Last Name");
            return false;
        }
        return true;
    }

    public static Intent buildIntent(Context context) {
        return new Intent(context, ProfileActivity.class);
    }
}
