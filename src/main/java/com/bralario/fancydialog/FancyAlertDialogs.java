package com.bralario.fancydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralario.R;

/**
 * The app's alert dialog: a coloured header with an optional icon and the title, the message, and
 * a negative and a positive button. Built and shown with {@link Builder}.
 */
public class FancyAlertDialogs {

    public static class Builder {
        private final Context context;
        private int backgroundColor;
        private String title;
        private String message;
        private String negativeBtnText;
        private int negativeBtnBackground;
        private String positiveBtnText;
        private int positiveBtnBackground;
        private Animation animation;
        private boolean cancellable = true;
        private Drawable icon;
        private Icon visibility;
        private FancyAlertDialogListener positiveListener;
        private FancyAlertDialogListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Colour of the header behind the icon and title.
         */
        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeBtnText(String negativeBtnText) {
            this.negativeBtnText = negativeBtnText;
            return this;
        }

        public Builder setNegativeBtnBackground(int negativeBtnBackground) {
            this.negativeBtnBackground = negativeBtnBackground;
            return this;
        }

        public Builder setPositiveBtnText(String positiveBtnText) {
            this.positiveBtnText = positiveBtnText;
            return this;
        }

        public Builder setPositiveBtnBackground(int positiveBtnBackground) {
            this.positiveBtnBackground = positiveBtnBackground;
            return this;
        }

        public Builder setAnimation(Animation animation) {
            this.animation = animation;
            return this;
        }

        /**
         * With false, neither the back key nor a touch outside the dialog closes it; only the
         * buttons do.
         */
        public Builder isCancellable(boolean cancellable) {
            this.cancellable = cancellable;
            return this;
        }

        /**
         * The icon is shown in the header only when visibility is {@link Icon#Visible}.
         */
        public Builder setIcon(Drawable icon, Icon visibility) {
            this.icon = icon;
            this.visibility = visibility;
            return this;
        }

        public Builder OnPositiveClicked(FancyAlertDialogListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder OnNegativeClicked(FancyAlertDialogListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        /**
         * Creates the dialog from the values set so far, shows it and returns it.
         */
        public Dialog build() {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A non-cancelable dialog ignores both the back key and touches outside it.
            dialog.setCancelable(cancellable);
            View view = LayoutInflater.from(context).inflate(R.layout.fancy_alert_dialog, null);
            dialog.setContentView(view);
            if (dialog.getWindow() != null) {
                // Only the layout's own white background shows, without the window frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            view.findViewById(R.id.fancy_header).setBackgroundColor(backgroundColor);

            ImageView iconView = (ImageView) view.findViewById(R.id.fancy_icon);
            if (icon != null && visibility == Icon.Visible) {
                iconView.setImageDrawable(icon);
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.GONE);
            }

            TextView titleView = (TextView) view.findViewById(R.id.fancy_title);
            titleView.setText(title);
            titleView.setTextColor(Color.WHITE);
            ((TextView) view.findViewById(R.id.fancy_message)).setText(message);

            bindButton(dialog, (Button) view.findViewById(R.id.fancy_negative), negativeBtnText, negativeBtnBackground, negativeListener);
            bindButton(dialog, (Button) view.findViewById(R.id.fancy_positive), positiveBtnText, positiveBtnBackground, positiveListener);

            dialog.show();
            if (animation == Animation.POP) {
                // Grows the content from 80% to full size about its centre.
                ScaleAnimation pop = new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                        android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f,
                        android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
                pop.setDuration(200);
                pop.setInterpolator(new OvershootInterpolator());
                view.startAnimation(pop);
            }
            return dialog;
        }

        /**
         * A button dismisses the dialog, then calls its listener if one was set.
         */
        private static void bindButton(final Dialog dialog, Button button, String text, int background,
                                       final FancyAlertDialogListener listener) {
            button.setText(text);
            button.setTextColor(Color.WHITE);
            button.setBackgroundColor(background);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.OnClick();
                    }
                }
            });
        }
    }
}
