/*
 * Shows a full-screen touch menu drawn on one custom view: a background, top logo, title, two menu
 * buttons with pressed images, and a footer. onCreate reads the display size, then for each
 * element calls InfoSettingImage, which loads and scales bitmaps into the shared
 * resultBitmap/resultBitmap2 fields. It then wraps them at once in an ImageInfoClass and places it
 * in a band of the screen. MainDrawView paints those objects and turns a touch that is released on
 * a menu into a reset of the shared app data and the launch of another activity. A cancelled
 * result from that activity closes this menu as well.
 */
package com.telsadex.vavabook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class main_test_menu_01 extends Activity {

    /**
     * Set to this activity in onCreate before any InfoSettingImage call, because both overloads
     * decode resources through it.
     */
    static Context mContext;

  Button m_buttonMain;
  Button m_buttonMain02;

  int m_nWidth = 0;
  int m_nHeight = 0;

  /**
   * Scratch outputs that every InfoSettingImage call overwrites, so each ImageInfoClass must be
   * built from them before the next call.
   */
  Bitmap resultBitmap = null;
  Bitmap resultBitmap2 = null;

  ImageInfoClass m_BackgroundImage;
  ImageInfoClass m_TopLogo;
  ImageInfoClass m_BottomTitle;
  ImageInfoClass m_TopTitle;

  /**
   * Screen size divided by the 2880x5120 design size; for example, a 1440x2560 display gives 0.5
   * for both.
   */
  float m_fWidthRatio = 0.0f;
  float m_fHeightRatio = 0.0f;

  final int m_finalWidth =2880;
  final int m_nfinalHeight = 5120;

  /**
   * Loop bounds for InitTokBookProcess: 9 houses times 36 icons gives 324 icon entries to reset.
   */
  final int m_nTotalBeeHouseSize = 9;
  final int m_nTotalBeeTotalSize = 36;
  final int m_finalnMenuSize = 4;

  ImageInfoClass m_MenuImage01;
  ImageInfoClass m_MenuImage02;
  ImageInfoClass m_MenuImage03;
  ImageInfoClass m_MenuImage04;

  LinearLayout m_mainLayout;

  /**
   * Passed to both startActivityForResult calls; onActivityResult does not read the request code.
   */
  private static final int REQUEST_START_YOUTUBE_ACTIVITY = 1;

  private static final String TAG = "YouTuebDataAPITest";
	
  /** Called when the activity is first created. */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Android requires window features to be requested before setContentView, which runs at the
    // end of this method.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //Activity 실행 중 Display Sleep 모드 방지

    // ViewGroup에 동적으로 컴포넌트 추가
    LinearLayout layout = new LinearLayout(this);// 컨테이너 역할을 할 layout 생성
    layout.setOrientation(LinearLayout.VERTICAL);

    // Ensures the app-wide directory exists; mkdirs returns false when it already exists, and that
    // result is ignored.
    File dir = new File(((MyApplication)getApplicationContext()).m_strTokFileDir);
    dir.mkdirs();

    mContext=this;

    WindowManager manager = (WindowManager)getSystemService(WINDOW_SERVICE);
    Display display = manager.getDefaultDisplay();
    Rect sizeRect = new Rect();
    display.getRectSize(sizeRect);

    // All later layout math uses these pixel sizes.
    m_nWidth = sizeRect.width();
    m_nHeight = sizeRect.height();

    m_fWidthRatio = (float)m_nWidth/(float)m_finalWidth;
    m_fHeightRatio = (float)m_nHeight/(float)m_nfinalHeight;

    //전체화면에 사진이 들어가도록 이미지를 연산해준다.
    Rect BackgroundRect =InfoSettingImage(R.drawable.bg_img, -1, 0, 0, true);
    m_BackgroundImage = new ImageInfoClass(resultBitmap, resultBitmap2, BackgroundRect);
    m_BackgroundImage.ProcessCenterPosAllScreen(0, 0, m_nWidth, m_nHeight );

    //상단로고:
    Rect TopLogoRect =InfoSettingImage(R.drawable.logo_01, -1, 0, 0, false);
    m_TopLogo= new ImageInfoClass(resultBitmap, resultBitmap2, TopLogoRect);
    int nLeft =0;
    int nTop = 0;
    int nWidth = m_nWidth;
    int nHeight = m_TopLogo.m_nPosRect.height() ;
    m_TopLogo.ProcessCenterPos(nLeft, nTop, nWidth, nHeight);

    //상단 글자 로고:
    Rect TopTitleRect =InfoSettingImage(R.drawable.text_02, -1, 0, 0 );
    m_TopTitle= new ImageInfoClass(resultBitmap, resultBitmap2, TopTitleRect);
    int nLeft2 =0;
    int nTop2 = m_TopLogo.m_nPosRect.height();
    int nWidth2 = m_nWidth;
    // The title band runs from below the logo to one third of the screen; for example, a 1920
    // screen with a 200 logo gives 640 - 200 = 440.
    int nHeight2 = ((int)(m_nHeight*1.0f/3.0f))-nTop2;
    m_TopTitle.ProcessCenterPos(nLeft2, nTop2, nWidth2, nHeight2);

    //하단 글자:
    Rect BottomTitleRect =InfoSettingImage(R.drawable.footer, -1, 0, 0 );
    m_BottomTitle= new ImageInfoClass(resultBitmap, resultBitmap2, BottomTitleRect);
    int nLeft3 =0;
    // Anchors the footer band to the bottom edge.
    int nTop3 = m_nHeight-m_BottomTitle.m_nPosRect.height();
    int nWidth3 = m_nWidth;
    int nHeight3 = m_BottomTitle.m_nPosRect.height();
    m_BottomTitle.ProcessCenterPos(nLeft3, nTop3, nWidth3, nHeight3);

    //메뉴 이미지 2개 처리:
    Rect MenuImgRect1 =InfoSettingImage(R.drawable.menu_05, R.drawable.menu_05_on, 0, 0);
    m_MenuImage01 = new ImageInfoClass(resultBitmap, resultBitmap2, MenuImgRect1);
    int nLeft01 =0;
    // Menu 1 starts at one third of the height, and its band is 40% of the lower two thirds; on a
    // 1920 screen that is top 640 and height 512.
    int nTop01 = m_nHeight/3;
    int nWidth01 = m_nWidth;
    int nHeight01 = (int)(((m_nHeight*2.0f)/3.0f)*0.4f);
    m_MenuImage01.ProcessCenterPos(nLeft01, nTop01, nWidth01, nHeight01);

    Rect MenuImgRect2 =InfoSettingImage(R.drawable.menu_06, R.drawable.menu_06_on, 0, 0);
    m_MenuImage02 = new ImageInfoClass(resultBitmap, resultBitmap2, MenuImgRect2);
    int nLeft02 =0;
    // Menu 2 starts at two thirds, 1280 on a 1920 screen, with the same 512 band, so it ends at
    // 1792.
    int nTop02 = (int)((m_nHeight*2.0f)/3.0f);
    int nWidth02 = m_nWidth;
    int nHeight02 = (int)(((m_nHeight*2.0f)/3.0f)*0.4f);
    m_MenuImage02.ProcessCenterPos(nLeft02, nTop02, nWidth02, nHeight02);

    layout.addView(new MainDrawView(this));

    setContentView(layout);

    ((main_test) main_test.mContext).PLayMp3ProcessResourceIDDelay(R.raw.sound_04);

  }

  /**
   * Halves both source dimensions, so a 600x300 image becomes 300x150, and returns that size
   * placed at nLeft,nTop.
   */
  Rect InfoSettingImage(int nResourceId, int nResourceId2, int nLeft, int nTop ){
    // 비트맵으로 이미지 크기 조정 (원본의 절반)
    Bitmap image = BitmapFactory.decodeResource(mContext.getResources(), nResourceId);

    int nImgWidth = image.getWidth();
    int nImgHeight = image.getHeight();

    int nDivideWidth = (int)(((float)nImgWidth)/2.0f);
    int nDivideHeight = (int)(((float)nImgHeight)/2.0f);

    Log.d("Log0001","value1:"+nImgWidth+"value2:"+nImgHeight+"value3:"+nDivideWidth+"value4:"+nDivideHeight
        +"value5:"+m_nWidth+"value6:"+m_nHeight);

    // The filter flag is false, so scaling uses no bilinear smoothing.
    resultBitmap = Bitmap.createScaledBitmap(image, nDivideWidth, nDivideHeight, false);

    //눌린 상태 이미지:
    if(nResourceId2>-1){
      Bitmap image2 = BitmapFactory.decodeResource(mContext.getResources(), nResourceId2);
      resultBitmap2 = Bitmap.createScaledBitmap(image2, nDivideWidth, nDivideHeight, false);
    }
    else{
      resultBitmap2 = null;
    }

    return new Rect(nLeft, nTop, nLeft+nDivideWidth, nTop+nDivideHeight);
  }

  /**
   * Unlike the four-argument overload, width always becomes the screen width, and height is either
   * half the source height or the full screen height.
   */
  Rect InfoSettingImage(int nResourceId, int nResourceId2, int nLeft, int nTop, boolean bFullsize ){

    int nDivideWidth = 0;
    int nDivideHeight = 0;

    if(bFullsize==false){

      // 화면 너비, 원본 높이의 절반으로 이미지 크기 조정
      Bitmap image = BitmapFactory.decodeResource(mContext.getResources(), nResourceId);

      int nImgWidth = image.getWidth();
      int nImgHeight = image.getHeight();

      nDivideWidth = m_nWidth;
      // For example, a 300-pixel-high logo on a 1080-wide screen becomes 1080x150.
      nDivideHeight = (int)(((float)nImgHeight)/2.0f);

      Log.d("Log0001","value1:"+nImgWidth+"value2:"+nImgHeight+"value3:"+nDivideWidth+"value4:"+nDivideHeight
          +"value5:"+m_nWidth+"value6:"+m_nHeight);

      resultBitmap = Bitmap.createScaledBitmap(image, nDivideWidth, nDivideHeight, false);

      //눌린 상태 이미지:
      if(nResourceId2>-1){
        Bitmap image2 = BitmapFactory.decodeResource(mContext.getResources(), nResourceId2);
        resultBitmap2 = Bitmap.createScaledBitmap(image2, nDivideWidth, nDivideHeight, false);
      }
      else{
        resultBitmap2 = null;
      }

    }else{

      // 전체 화면 크기로 이미지 크기 조정
      Bitmap image = BitmapFactory.decodeResource(mContext.getResources(), nResourceId);

      int nImgWidth = image.getWidth();
      int nImgHeight = image.getHeight();

      nDivideWidth = m_nWidth;
      nDivideHeight = m_nHeight;

      Log.d("Log0001","value1:"+nImgWidth+"value2:"+nImgHeight+"value3:"+nDivideWidth+"value4:"+nDivideHeight
          +"value5:"+m_nWidth+"value6:"+m_nHeight);

      resultBitmap = Bitmap.createScaledBitmap(image, nDivideWidth, nDivideHeight, false);

      //눌린 상태 이미지:
      if(nResourceId2>-1){
        Bitmap image2 = BitmapFactory.decodeResource(mContext.getResources(), nResourceId2);
        resultBitmap2 = Bitmap.createScaledBitmap(image2, nDivideWidth, nDivideHeight, false);
      }
      else{
        resultBitmap2 = null;
      }
    }

    // 위치 인자와 무관하게 항상 원점 기준
    return new Rect(0, 0, nDivideWidth, nDivideHeight);
  }

  public void doKeyCodeBack(){



  }


  /**
   * Reads a search term from standard input.
   * @return the entered term, or a default term if the input is empty
   */
  private static String getInputQuery() throws IOException{
    Log.d(TAG, "Please enter a search term: ");

    // Reads one line from the process's standard input; an empty line is replaced by the fixed
    // default term.
    BufferedReader bReader = new BufferedReader(new InputStreamReader(System.in));
    String query = bReader.readLine();
    if (query.length() < 1) {
      query = "YouTube Developers Live";
    } 
    return query;
  }
  
  
  
  /**
   * Draws the prepared images and turns taps on the two menu images into activity launches.
   */
  public class MainDrawView extends View {

    Paint mPaint = new Paint();
    int count = 0;

    public MainDrawView(Context context) {
      super(context);

      mPaint.setAntiAlias(true); // 안티앨리어싱 설정
      mPaint.setColor(Color.RED); // 선의 색깔
    }

    @Override
    protected void onDraw(Canvas canvas) {

      // Draw order sets stacking: the background goes first and the footer last, so later images
      // paint over earlier ones.
      m_BackgroundImage.DrawProcess(canvas);

      m_TopLogo.DrawProcess(canvas);
      m_TopTitle.DrawProcess(canvas);

      m_MenuImage01.DrawProcess(canvas);
      m_MenuImage02.DrawProcess(canvas);


      m_BottomTitle.DrawProcess(canvas);


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
      boolean bReturn = true;

      int X = (int) event.getX();
      int Y = (int) event.getY();

      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:

          // Each menu is hit-tested on its own, so if their rectangles overlapped both would show
          // as pressed.
          if( m_MenuImage01.CheckPressed(X, Y)==true ){
            m_MenuImage01.SetPoressedState(true);
          }

          if( m_MenuImage02.CheckPressed(X, Y)==true ){
            m_MenuImage02.SetPoressedState(true);
          }

          // Forces onDraw so the pressed image appears at once.
          invalidate();

          break;

        case MotionEvent.ACTION_UP:

          // Pressed state is cleared before the hit test, so releasing outside a menu restores its
          // normal image without launching anything.
          m_MenuImage01.SetPoressedState(false);
          m_MenuImage02.SetPoressedState(false);

          // Only the release point counts; a press that starts elsewhere and ends inside the menu
          // still launches.
          if( m_MenuImage01.CheckPressed(X, Y)==true ){

            Log.d("testYoutube","tes0144");

            // Clears the shared book data before the list activity opens with an empty file name.
            InitTokBookProcess();

            Intent intent = new Intent(main_test_menu_01.this, CustomTabListFragActivity.class);
            intent.putExtra("KEY_FILENAME", "");
            startActivityForResult(intent, REQUEST_START_YOUTUBE_ACTIVITY);

          }

          if( m_MenuImage02.CheckPressed(X, Y)==true ){

            Intent intent = new Intent(main_test_menu_01.this, SelectTokBook01Activity.class);
            startActivityForResult(intent, REQUEST_START_YOUTUBE_ACTIVITY);

          }

          invalidate();


          break;

        // Moves are ignored, so the pressed image stays until the finger lifts.
        case MotionEvent.ACTION_MOVE:
          break;
      }

      // Returning true on ACTION_DOWN is what makes Android deliver the later ACTION_UP to this
      // view.
      return bReturn;
    }
  }

  /**
   * Clears the application's file name and the checked flag, address and contents of every icon;
   * each of the 9 houses must hold at least 36 icons.
   */
  void InitTokBookProcess(){

    ((MyApplication)getApplicationContext()).m_strTokFileName = "";

    for(int i=0;i<m_nTotalBeeHouseSize;i++){
      for(int j=0;j<m_nTotalBeeTotalSize;j++){
        ((MyApplication)getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[i].m_classBeeIcon[j].m_bChecked = false;
        ((MyApplication)getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[i].m_classBeeIcon[j].m_strYoutubeAddress = "";
        ((MyApplication)getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[i].m_classBeeIcon[j].m_strContents = "";
      }
    }


  }
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onBackPressed() {

    // 현재 Activity 종료
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    // A child that finishes without setting a result, for example when the user presses back,
    // returns RESULT_CANCELED and closes this menu too.
    if (resultCode == Activity.RESULT_CANCELED) {
      finish();
      return;
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onResume() {
    super.onResume();

  }

  @Override
  protected void onPause() {
    super.onPause();

  }

  @Override
  public void onStart() {
    super.onStart();

  }

  @Override
  public void onStop() {
    super.onStop();

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

  }
}
