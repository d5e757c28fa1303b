// Stand-in for the rating library's feedback-mail setting under the name the main screen uses: a MailSettings.
package ratingstore;

import com.suddenh4x.ratingdialog.preferences.MailSettings;

public final class StoreConfig {
    public final MailSettings mailSettings;

    public StoreConfig(String mailAddress) {
        mailSettings = new MailSettings(mailAddress, "Feedback");
    }
}
