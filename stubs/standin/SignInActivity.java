/*
 * Stand-in for the sign-in screens of Facebook Login and Google Sign-In (sign-in services, which are
 * not rebuilt here): one plain screen where the person enters the account and continues. The
 * request's extras come back with the account entered; back is a cancel.
 */
package standin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class SignInActivity extends Activity {
    public static final String ACCOUNT = "account";

    /** The screen for one service; hint names what the account is (a name, an email). */
    public static Intent intent(Context context, String service, String hint) {
        return new Intent(context, SignInActivity.class).putExtra("service", service).putExtra("hint", hint);
    }

    /** The account's id at the service: a number, the same for the same account. */
    public static String idFor(String account) {
        return Long.toUnsignedString(UUID.nameUUIDFromBytes(account.getBytes(StandardCharsets.UTF_8)).getMostSignificantBits());
    }

    /** A token the service gives for what is named (an account, a scope): the same for the same name. */
    public static String tokenFor(String name) {
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Sign in to " + getIntent().getStringExtra("service") + " (stand-in)");
        EditText account = new EditText(this);
        account.setHint(getIntent().getStringExtra("hint"));
        Button next = new Button(this);
        next.setText("Continue");
        next.setOnClickListener(v -> {
            if (account.getText().toString().trim().isEmpty()) {
                account.setError("Required");
                return;
            }
            setResult(RESULT_OK, new Intent().putExtras(getIntent()).putExtra(ACCOUNT, account.getText().toString().trim()));
            finish();
        });
        layout.addView(title);
        layout.addView(account);
        layout.addView(next);
        setContentView(layout);
    }
}
