/*
 * Wraps the account manager's callback-based profile update in an Observable of Profile.
 */
package com.belravel.nba.mobile.profile;

import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.ProfileData;

import rx.Observable;

/**
 * The user's saved profile.
 */
public class Profile {

    /**
     * Saves the profile's USER segment to the account server; emits the saved profile, or the
     * server's error message as an error.
     */
    public static Observable<Profile> updateProfileObservable(final ProfileData data) {
        // The request is made on subscription: the USER segment is sent on each subscription, so
        // two subscribers send two requests.
        return Observable.create(subscriber -> BelravelAccountManager.updateProfileSegment("USER",
                data.getSegmentValues("USER"), new BelravelAccountManager.AccountRequestListener() {
                    @Override
                    public void onSuccess(AccountRequestType type, Object response) {
                        // The server response is not read; a new Profile is emitted and the stream
                        // completes.
                        subscriber.onNext(new Profile());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(AccountRequestType type, int responseCode, SSOErrorResponse response) {
                        // Uses the server's error message when a response body came back, else the
                        // status, for example "HTTP 500" for code 500.
                        subscriber.onError(new IllegalStateException(
                                response != null ? response.errorMessage : "HTTP " + responseCode));
                    }
                }));
    }
}
