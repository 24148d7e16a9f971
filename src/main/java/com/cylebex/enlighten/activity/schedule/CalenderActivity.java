/*
 * Shows today's month and the two following months as seven-column day grids, marks which days
 * have classes, and returns a chosen day with the range of days it covers. onCreate builds the
 * month list and records each month's length and first-weekday offset. It then wires an outer
 * adapter of months whose rows each hold an inner adapter of days, and asks the presenter which
 * dates in the shown range have classes. getDateExistSuccess writes that answer into the day
 * objects and redraws. A tap on a day updates the shared selection indices and collects the
 * covered days; after a short delay it posts them on EventBus and closes the screen.
 */
package com.cylebex.enlighten.activity.schedule;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.bean.CalenderInfo;
import com.cylebex.enlighten.model.CalenderMonthInfo;
import com.cylebex.enlighten.bean.CenterInfo;
import com.cylebex.enlighten.bean.CheckSignStateInfo;
import com.cylebex.enlighten.bean.CourseInfo;
import com.cylebex.enlighten.bean.DateExistInfo;
import com.cylebex.enlighten.bean.LessonSafeGuardInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.OfflineCourseBanner;
import com.cylebex.enlighten.bean.PassInfo;
import com.cylebex.enlighten.bean.ReserveCourseInfo;
import com.cylebex.enlighten.bean.SignPayStateInfo;
import com.cylebex.enlighten.mvp.contract.TimeTableContract;
import com.cylebex.enlighten.mvp.presenter.TimeTablePresenter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CalenderActivity extends BaseActivity implements TimeTableContract.View {

  @Inject
  TimeTablePresenter timeTablePresenter;

  @BindView(R.id.tv_year)
  TextView tvYear;

  @BindView(R.id.rv_calender)
  RecyclerView rvCalender;

  /**
   * The month is 1-based and the day is the day of the month, both taken when the screen is
   * created; they decide which days are greyed out and where the returned range starts.
   */
  private int currentMonth;
  private int currentDay;

  private List<CalenderMonthInfo> months = new ArrayList<>();
  /**
   * Reused on each tap: it is cleared and refilled before being sent in the event.
   */
  private List<CalenderInfo> selectedDays = new ArrayList<>();

  private CommonAdapter<CalenderMonthInfo> calendarAdapter;

  private Handler handler = new Handler();

  /**
   * Position of the selected cell: an index into months, and an index into that month's cell list,
   * which counts the leading blank cells.
   */
  private int selectedMonthIndex;
  private int selectedDayIndex;

  /**
   * Number of months after the current one; the arrays below hold one entry per shown month, three
   * in all.
   */
  private static int monthsAhead = 2;

  /**
   * One entry per shown month: the number of days, and the number of blank cells before day 1,
   * which equals the weekday of day 1 with Sunday as 0.
   */
  private int[] maxDaysPerMonth = new int[monthsAhead+1];
  private int[] firstWeekdayOffsets = new int[monthsAhead+1];

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_calender);
    ButterKnife.bind(this);

    // The presenter must be injected before attachView, and both happen before any request is
    // added.
    MainApplication.getInstance().getBaseComponent().inject(this);
    timeTablePresenter.attachView(this);

    Calendar cal = Calendar.getInstance();
    int year = cal.get(Calendar.YEAR);
    tvYear.setText(String.valueOf(year));

    // Calendar.MONTH is 0-based, so one is added to get 1 to 12.
    currentMonth = cal.get(Calendar.MONTH) + 1;
    currentDay = cal.get(Calendar.DATE);

    CalenderMonthInfo month = new CalenderMonthInfo();
    month.month = getMonthName(currentMonth);
    int maxDays = cal.getActualMaximum(Calendar.DATE);
    maxDaysPerMonth[0] = maxDays;
    int firstDay = 0;
    selectedMonthIndex = 0;
    // Today starts as the selection; the index is shifted by the blank cells further down, once
    // the offset of day 1 is known.
    selectedDayIndex = currentDay - 1;
    for (int i = 1; i <= maxDays; i++) {
      cal.set(Calendar.DAY_OF_MONTH, i);
      // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this gives 0 to 6, with Sunday in
      // the first column.
      int day = cal.get(Calendar.DAY_OF_WEEK) - 1;
      if (i == 1) {
        firstWeekdayOffsets[0] = day;
        firstDay = day;
      }
      CalenderInfo calenderInfo = new CalenderInfo(year, currentMonth, i, day, false);
      if (i == currentDay) {
        calenderInfo.isChoose = true;
        calenderInfo.isToday = true;
      }
      month.calenderInfos.add(calenderInfo);
    }
    // pad the grid so the first day lands in its weekday column
    for (int d = firstDay; d != 0; d--) {
      // For example, a month whose day 1 is a Wednesday has offset 3, so one pass per offset step
      // puts three blank cells at the front.
      month.calenderInfos.addFirst(new CalenderInfo(true));
    }
    // Continuing the example, today being the 15th gives 14 + 3 = 17 as the selected cell index.
    selectedDayIndex += firstDay;
    months.add(month);
    for (int i=0; i<monthsAhead; i++) {
      // The calendar is left on the last day of the month just built. add clamps the day so it
      // lands inside the next month, for example moving from the 31st to the last day of a 30-day
      // month, and the year rolls over after December.
      cal.add(Calendar.MONTH,1);
      int thisYear=cal.get(Calendar.YEAR);
      int thisMonth=cal.get(Calendar.MONTH)+1;
      CalenderMonthInfo newMonth=new  CalenderMonthInfo();
      newMonth.month=getMonthName(thisMonth);
      int thisMaxDays = cal.getActualMaximum(Calendar.DATE);
      firstDay = 0;
      maxDaysPerMonth[i+1] = thisMaxDays;
      for (int j = 1; j <= thisMaxDays; j++) {
        cal.set(Calendar.DAY_OF_MONTH, j);
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (j==1) {
          firstDay = dayOfWeek;
          firstWeekdayOffsets[i+1] = dayOfWeek;
        }
        CalenderInfo calenderInfo = new CalenderInfo(thisYear, thisMonth, j, dayOfWeek, false);
        newMonth.calenderInfos.add(calenderInfo);
      }
      for (int d = firstDay; d != 0; d--) {
        newMonth.calenderInfos.addFirst(new CalenderInfo(true));
      }
      months.add(newMonth);
    }
    rvCalender.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    rvCalender.setHasFixedSize(true);
    rvCalender.setNestedScrollingEnabled(false);
    calendarAdapter = new CommonAdapter<CalenderMonthInfo>(
        getApplicationContext(), R.layout.listitem_calender_month, months) {
      @Override
      protected void convert(ViewHolder viewHolder, CalenderMonthInfo calenderMonthInfo, int i) {
        bindMonth(viewHolder, calenderMonthInfo, i);
      }

      // Each bind of a month row builds a new grid layout and a new day adapter over that month's
      // cell list, so notifying the outer adapter for a month redraws all of its days.
      protected void bindMonth(ViewHolder viewHolder, CalenderMonthInfo calenderMonthInfo, int monthIndex) {
        viewHolder.setText(R.id.tv_month, calenderMonthInfo.month);

        RecyclerView rvMonth = viewHolder.getView(R.id.rv_month_calender);
        rvMonth.setFocusableInTouchMode(false);
        rvMonth.setLayoutManager(new GridLayoutManager(getApplicationContext(), 7));

        CommonAdapter<CalenderInfo> dayAdapter=new CommonAdapter<CalenderInfo>(
          getApplicationContext(), R.layout.listitem_month, calenderMonthInfo.calenderInfos) {
          @Override
          protected void convert(ViewHolder viewHolder, CalenderInfo calenderInfo, int dayIndex) {
            bindDay(viewHolder, calenderInfo, dayIndex);
          }

          protected void bindDay(ViewHolder viewHolder, CalenderInfo calenderInfo, int dayIndex) {
            TextView tvDay = viewHolder.getView(R.id.tv_day);
            tvDay.setText(String.valueOf(calenderInfo.day));

            View indicator = viewHolder.getView(R.id.indicator);
            RelativeLayout contentView = viewHolder.getView(R.id.rl_content);

            // Blank cells keep their grid slot but hide their content, which keeps day 1 in its
            // weekday column.
            if (calenderInfo.isBlank) {
              contentView.setVisibility(View.GONE);
            } else {
              contentView.setVisibility(View.VISIBLE);
            }

            // Selected days get the primary background with white text and a white indicator;
            // other days get no background, dark text and the normal indicator.
            if (calenderInfo.isChoose) {
              contentView.setBackgroundResource(R.drawable.bg_calender_primary);
              tvDay.setTextColor(Color.parseColor("#FFFFFF"));
              indicator.setBackgroundResource(R.drawable.oval_calender_indicator_white);
            } else {
              contentView.setBackground(null);
              tvDay.setTextColor(Color.parseColor("#333333"));
              indicator.setBackgroundResource(R.drawable.oval_calender_indicator);
            }

            if (calenderInfo.hasClass) {
              indicator.setVisibility(View.VISIBLE);
            } else {
              indicator.setVisibility(View.INVISIBLE);
            }

            // past days of the current month can't be chosen
            if (currentMonth == calenderInfo.month && calenderInfo.day < currentDay) {
              // Such cells get a translucent form of the normal text color and no class dot.
              // Disabling the view stops its click listener from running.
              tvDay.setTextColor(Color.parseColor("#4D333333"));
              indicator.setVisibility(View.INVISIBLE);
              contentView.setEnabled(false);
            }

            contentView.setOnClickListener(view -> {

              // Tapping the cell that is already selected does nothing.
              if (selectedMonthIndex == monthIndex && selectedDayIndex == dayIndex) {
                return;
              }

              // The old selection is cleared first; its index is clamped to the last cell of its
              // month so the lookup stays in range.
              final int prevDayRealIndex=selectedDayIndex;
              final int maxDayIndex = months.get(selectedMonthIndex).calenderInfos.size();
              final int prevDayIndex = (prevDayRealIndex >= maxDayIndex) ? maxDayIndex - 1 : prevDayRealIndex;
              CalenderInfo preDay = months.get(selectedMonthIndex).calenderInfos.get(prevDayIndex);
              preDay.isChoose = false;
              // Redraws the old month's row so its highlight disappears.
              calendarAdapter.notifyItemChanged(selectedMonthIndex);

              selectedMonthIndex = monthIndex;
              selectedDayIndex = dayIndex;

              CalenderInfo today = months.get(selectedMonthIndex).calenderInfos.get(selectedDayIndex);
              today.isChoose = true;
              // This notify belongs to the inner day adapter, so only the tapped cell of the
              // current grid is redrawn.
              notifyItemChanged(selectedDayIndex);

              // collect every selectable day from today up to the chosen month
              selectedDays.clear();
              // The chosen month is taken whole, not cut at the chosen day, and in the first month
              // the condition keeps only days numbered from today on. For example, with today the
              // 20th and a tap on the 5th of next month, the list holds the 20th to month end, all
              // of next month, and then days from the month after.
              for (int p=0; p<=selectedMonthIndex; p++) {
                CalenderMonthInfo monthInfo=months.get(p);
                for (int q=0; q<monthInfo.calenderInfos.size(); q++) {
                  CalenderInfo dayItem=monthInfo.calenderInfos.get(q);
                  if (dayItem.isBlank!=true
                      && ( p!=0 || ((p==0)&&dayItem.day>=currentDay)) ) {
                    selectedDays.add(dayItem);
                  }
                }
              }

              // plus the following month up to the same day number
              if (selectedMonthIndex<2) {
                int toInclude=calenderInfo.day;
                int nextMonthMaxDays=maxDaysPerMonth[selectedMonthIndex+1];
                // The day number is capped at the next month's length; for example, a tap on the
                // 31st followed by a 30-day month includes 30 days.
                if (toInclude>nextMonthMaxDays) toInclude=nextMonthMaxDays;
                CalenderMonthInfo nextMonth=months.get(selectedMonthIndex+1);
                // The bound adds the month's blank-cell offset because the cell list starts with
                // those blanks. For example, offset 2 and 30 days gives 32 cells to scan, and the
                // two blanks are skipped.
                for (int m=0; m< firstWeekdayOffsets[selectedMonthIndex+1] +toInclude; m++) {
                  CalenderInfo cInfo=nextMonth.calenderInfos.get(m);
                  if (!cInfo.isBlank) {
                    selectedDays.add(cInfo);
                  }
                }
              }

              // The 300 ms delay lets the new highlight show before the event with code 10, the
              // collected days and the tapped day is posted and the screen closes. onDestroy
              // removes this callback if the screen goes first.
              handler.postDelayed(() -> {
                EventBus.getDefault().post(new MessageEvent(10, selectedDays, calenderInfo));
                finish();
              }, 300);
            });
          }
        };

        rvMonth.setAdapter(dayAdapter);

      }
    };
    rvCalender.setAdapter(calendarAdapter);
    // Blank cells are only ever added at the front, so the final cell of the last month is always
    // a real day and marks the end of the requested range.
    if (months !=null) {
      int maxMonthsIndex= months.size()-1;
      if (maxMonthsIndex >= 0) {
        List<CalenderInfo> lastMonthDays = months.get(maxMonthsIndex).calenderInfos;
        if (lastMonthDays != null) {
          int maxDayIndex = lastMonthDays.size() - 1;
          if (maxDayIndex >= 0) {
            CalenderInfo lastDay = lastMonthDays.get(maxDayIndex);
            if (lastDay != null) {
              // Dates are sent in the same padded form that getDateExistSuccess matches against.
              String startDate=formatDate(year, currentMonth, currentDay);
              String endDate=formatDate(lastDay.year, lastDay.month, lastDay.day);
              addRequest(timeTablePresenter.getDateExist(startDate, endDate));
            }
          }
        }
      }
    }
  }

  /**
   * Bound by ButterKnife to the top view, where a tap closes the screen.
   */
  @OnClick(R.id.top)
  public void finish(View view) {
    finish();
  }

  @Override
  public String getPageName() {
    return "Calendar";
  }

  @Override
  public void onDestroy() {
    // Drops the pending event-and-finish callback so it cannot run after destruction.
    if (handler!=null) {
      handler.removeCallbacksAndMessages(null);
    }
    super.onDestroy();
  }

  /**
   * The year is used as is; the month and day are zero-padded to two digits and joined with
   * hyphens. Month 3 and day 5 become "03" and "05", while 11 and 25 stay unchanged.
   */
  private String formatDate(int year, int month, int day) {
    String date = "";
    date = date + year + "-";
    if (month < 10) {
      date = date + "0" + month + "-";
    } else {
      date = date + month + "-";
    }
    if (day < 10) {
      date = date + "0" + day;
    } else {
      date = date + day;
    }
    return date;
  }

  @Override
  public void getDateExistSuccess(List<DateExistInfo> hasClassInfos) {
    for (CalenderMonthInfo mInfo : months) {
      List<CalenderInfo> dInfos = mInfo.calenderInfos;
      for (CalenderInfo dInfo : dInfos) {
        if (!dInfo.isBlank) {
          for (DateExistInfo hasClassInfo : hasClassInfos) {
            if (hasClassInfo.date.equals(formatDate(dInfo.year, dInfo.month, dInfo.day))) {
              dInfo.hasClass = hasClassInfo.isExist;
              break;
            }
          }
        }
      }
    }
    calendarAdapter.notifyDataSetChanged();
  }

  /**
   * This screen uses only the date-existence callback; this one and the remaining view callbacks
   * do nothing here.
   */
  @Override
  public void remainingLeaveTimes(int remainingTimes) {

  }

  @Override
  public void cantLeaveMsg(String cantLeaveMsg) {

  }

  @Override
  public void getCenterListSuccess(List<CenterInfo> list) {

  }

  @Override
  public void getCenterCourseSuccess(List<CourseInfo> courses) {

  }

  @Override
  public void getReserveCourseSuccess(List<ReserveCourseInfo> list) {

  }

  @Override
  public void courseSignInSuccess(int status) {

  }

  @Override
  public void getLessonSafeguardSuccess(LessonSafeGuardInfo lessonSafeGuardInfo) {

  }

  @Override
  public void canSignIn() {

  }

  @Override
  public void cantSignIn(String msg) {

  }

  @Override
  public void getClubNoticeSuccess(OfflineCourseBanner OfflineCourseBanner) {

  }

  @Override
  public void queryPassInfoResult(PassInfo passInfo) {

  }

  @Override
  public void checkSignPayState(SignPayStateInfo signPayStateInfo) {

  }

  @Override
  public void showAdmissionDialog(String admissionUrl, String errorMsg) {

  }

  @Override
  public void checkSignState(CheckSignStateInfo signStateinfo) {

  }

  @Override
  public void hasUnreadFeedback(boolean aBoolean) {

  }

  /**
   * Maps 1 to 12 to a month label; any other value gives an empty string.
   */
  private String getMonthName(int monthIndex) {
    if (monthIndex==1) return "一月";
    else if (monthIndex==2) return "二月";
    else if (monthIndex==3) return "三月";
    else if (monthIndex==4) return "四月";
    else if (monthIndex==5) return "五月";
    else if (monthIndex==6) return "六月";
    else if (monthIndex==7) return "七月";
    else if (monthIndex==8) return "八月";
    else if (monthIndex==9) return "九月";
    else if (monthIndex==10) return "十月";
    else if (monthIndex==11) return "十一月";
    else if (monthIndex==12) return "十二月";
    return "";
  }
}
