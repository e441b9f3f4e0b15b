/*
 * Builds the fixed list of eight FAQ entries from string resources, in display order. It inserts
 * the app name into the templates that take it and a support contact string into two answers. A
 * null context yields null instead of a list, and FAQActivity calls this on a pool thread.
 */
package com.syvavia.net.common.more.faq;

import android.content.Context;
import android.content.res.Resources;

import com.syvavia.net.common.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public class FaqLoader {

  public static List<FaqItem> load(Context context) {
    if (context == null) {
      return null;
    }
    Resources resources = context.getResources();
    // app name
    String appName = resources.getString(ResourceIds.string.app_name_str);
    List<FaqItem> faqItems = new ArrayList<>();
    faqItems.add(
        new FaqItem(resources.getString(ResourceIds.string.question_id_1), resources.getString(ResourceIds.string.answer_id_1)));
    faqItems.add(new FaqItem(resources.getString(ResourceIds.string.question_id_2, appName),
        resources.getString(ResourceIds.string.answer_id_2, appName)));
    faqItems.add(
        new FaqItem(resources.getString(ResourceIds.string.question_id_3, appName),
            resources.getString(ResourceIds.string.answer_id_3, appName)));
    faqItems.add(
        new FaqItem(resources.getString(ResourceIds.string.question_id_4, appName),
            resources.getString(ResourceIds.string.answer_id_4, appName, appName)));
    // Entry 5's question takes no argument, while its answer is formatted with the support contact
    // string, as is answer 7.
    faqItems.add(
        new FaqItem(resources.getString(ResourceIds.string.question_id_5), resources.getString(ResourceIds.string.answer_id_5, "support@contact.example")));
    faqItems.add(
        new FaqItem(resources.getString(ResourceIds.string.question_id_6, appName),
            resources.getString(ResourceIds.string.answer_id_6, appName)));
    faqItems.add(
        new FaqItem(resources.getString(ResourceIds.string.question_id_7, appName),
            resources.getString(ResourceIds.string.answer_id_7, "support@contact.example")));
    faqItems.add(
        new FaqItem(resources.getString(ResourceIds.string.question_id_8), resources.getString(ResourceIds.string.answer_id_8)));
    return faqItems;
  }
}
