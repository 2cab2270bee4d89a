/*
 * Checks the FAQ screen's accordion: three questions load from the server, tapping a title opens
 * its answer and closes any other open answer, and tapping an open title closes it.
 */
package com.caldador.yyzd.app.activity.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;

import com.caldador.yyzd.app.AppTestCase;
import com.caldador.yyzd.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class QuestionActivityTest extends AppTestCase {

	@Test
	public void tappingTitleOpensItsAnswerAndClosesTheOther() {
		QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class).setup().get();
		LinearLayout layout = activity.findViewById(R.id.layout_list);
		// The question rows are added as child views only after the reply, so the test waits for
		// three.
		waitFor(() -> layout.getChildCount() == 3);
		View first = layout.getChildAt(0);
		View second = layout.getChildAt(1);
		assertEquals("怎样参与夺宝？", text(second, R.id.question_item_title));

		first.findViewById(R.id.question_item_title).performClick();
		assertEquals(View.VISIBLE, first.findViewById(R.id.question_item_info).getVisibility());
		// Opening the second answer must close the first, so at most one answer is open at a time.
		second.findViewById(R.id.question_item_title).performClick();
		assertEquals(View.GONE, first.findViewById(R.id.question_item_info).getVisibility());
		assertEquals(View.VISIBLE, second.findViewById(R.id.question_item_info).getVisibility());
		second.findViewById(R.id.question_item_title).performClick();
		assertEquals(View.GONE, second.findViewById(R.id.question_item_info).getVisibility());
	}
}
