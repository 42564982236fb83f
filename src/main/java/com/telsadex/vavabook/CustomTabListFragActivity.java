/*
 * Keeps all four result fragments added at once and switches among them by show and hide, so each
 * tab keeps its own list and search text while another is in front. The selected tab number is
 * static, so it outlives the activity object: after a rotation onCreate finds the fragments again
 * by tag and reselects that tab, and the number is reset to 1 only when the fragments are created
 * fresh. mContext gives other classes a handle on this activity, and SearchiingProcessAll feeds a
 * text to whichever tab is in front.
 */
package com.telsadex.vavabook;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

/**
 * Video search screen. Four tabs, 추천순, 조회순, 시간순 and 관련순, each a CustomizedListView
 * with its own search box and list. The selected tab's number (1-4) picks the order that
 * YouTubeDataApiThread sends and the fragment that receives the results. The KEY_FILENAME extra
 * stays in getIntent() for the fragments to read.
 */
public class CustomTabListFragActivity extends FragmentActivity {

    public static int m_nCurrentTabNo = 1;
    public static Context mContext = null;

    CustomizedListView mfragment1, mfragment2, mfragment3, mfragment4;
    TextView[] m_textViewTab = new TextView[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_tab_list);
        mContext = this;

        // After a rotation the fragment manager has already brought the four fragments back.
        FragmentManager fm = getSupportFragmentManager();
        // Tag "1" stands for all four: when it is found, the other three are looked up by tag
        // instead of being added again, which would put a second set into tabContent.
        mfragment1 = (CustomizedListView) fm.findFragmentByTag("1");
        if (mfragment1 == null) {
            mfragment1 = new CustomizedListView();
            mfragment2 = new CustomizedListView();
            mfragment3 = new CustomizedListView();
            mfragment4 = new CustomizedListView();
            // The tags are the tab numbers, which is how the lookup above finds each fragment
            // after a restore.
            fm.beginTransaction().add(R.id.tabContent, mfragment1, "1").add(R.id.tabContent, mfragment2, "2")
                    .add(R.id.tabContent, mfragment3, "3").add(R.id.tabContent, mfragment4, "4").commit();
            m_nCurrentTabNo = 1;
        } else {
            mfragment2 = (CustomizedListView) fm.findFragmentByTag("2");
            mfragment3 = (CustomizedListView) fm.findFragmentByTag("3");
            mfragment4 = (CustomizedListView) fm.findFragmentByTag("4");
        }

        m_textViewTab[0] = (TextView) findViewById(R.id.tab1);
        m_textViewTab[1] = (TextView) findViewById(R.id.tab2);
        m_textViewTab[2] = (TextView) findViewById(R.id.tab3);
        m_textViewTab[3] = (TextView) findViewById(R.id.tab4);
        for (int i = 0; i < 4; i++) {
            // A final copy on each pass, so each listener keeps its own tab number, 1 to 4,
            // instead of the loop counter.
            final int nTabNo = i + 1;
            m_textViewTab[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectTab(nTabNo);
                }
            });
        }
        // Applies show, hide and colours for the remembered tab; on a fresh start that is tab 1.
        SelectTab(m_nCurrentTabNo);
    }

    CustomizedListView GetTabFragment(int nTabNo) {
        // Any number other than 1 to 3, including 0 or 5, falls through to the fourth fragment.
        if (nTabNo == 1) return mfragment1;        // 추천순
        else if (nTabNo == 2) return mfragment2;   // 조회순
        else if (nTabNo == 3) return mfragment3;   // 시간순
        else return mfragment4;                    // 관련순
    }

    /**
     * Shows the tab's fragment, hides the others and marks the tab.
     */
    void SelectTab(int nTabNo) {
        m_nCurrentTabNo = nTabNo;
        // All four show and hide steps share one transaction, so the switch is committed as a
        // whole.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 1; i <= 4; i++) {
            if (i == nTabNo) {
                ft.show(GetTabFragment(i));
                // Tab number i uses array index i - 1: tab 1 is m_textViewTab[0].
                m_textViewTab[i - 1].setBackgroundColor(Color.DKGRAY);
                m_textViewTab[i - 1].setTextColor(Color.WHITE);
            } else {
                ft.hide(GetTabFragment(i));
                m_textViewTab[i - 1].setBackgroundColor(Color.LTGRAY);
                m_textViewTab[i - 1].setTextColor(Color.BLACK);
            }
        }
        ft.commit();
    }

    /**
     * Searches with the text in the current tab's fragment, which reads it from its own box.
     */
    void SearchiingProcessAll(String strText) {
        CustomizedListView fragment = GetTabFragment(m_nCurrentTabNo);
        // The fragment's search reads its own box, so the text goes there first; it also stays
        // visible in that tab afterwards.
        fragment.m_editText.setText(strText);
        fragment.SeachingProcess();
    }
}
