/*
 * Binds a sent chat bubble row that holds the message text and its time under a LinearLayout root.
 * inflate creates the tree and passes it to bind. bind finds both text views in order, reports the
 * first missing one by resource name, and builds an instance only when both exist. The instance
 * just keeps the references.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class ItemChatbotBubbleSentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatbotMessage;

  @NonNull
  public final TextView chatbotMessageTime;

  private ItemChatbotBubbleSentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatbotMessage, @NonNull TextView chatbotMessageTime) {
    this.rootView = rootView;
    this.chatbotMessage = chatbotMessage;
    this.chatbotMessageTime = chatbotMessageTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatbotBubbleSentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatbotBubbleSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chatbot_bubble_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatbotBubbleSentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // If a view is found under the right id but is of another class, the assignment throws
    // ClassCastException, because findChildViewById returns its generic type without checking it.
    missingId: {
      id = R.id.chatbot_message;
      TextView chatbotMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatbotMessage == null) {
        break missingId;
      }

      id = R.id.chatbot_message_time;
      TextView chatbotMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (chatbotMessageTime == null) {
        break missingId;
      }

      return new ItemChatbotBubbleSentBinding((LinearLayout) rootView, chatbotMessage,
          chatbotMessageTime);
    }
    // For example, if chatbot_message exists but chatbot_message_time does not, id still holds the
    // second id, and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
