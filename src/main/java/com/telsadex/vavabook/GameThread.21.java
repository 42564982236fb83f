package com.telsadex.vavabook;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Holds the state of the running game and advances it each time a sound finishes. mContext is cast
 * to MainActivity on every path without a check, so it must always be a MainActivity or a
 * ClassCastException is thrown.
 */
class GameThread extends Thread {
	Context mContext;
	final Handler handler;
	int mThemeMode;
	Bitmap m_TotovilBitmap;
	boolean mbMusicInstrument;
	int mnSelectionNum;
	public int mnFunction;
	/**
	 * Indexed as mnImageButtonNum[mnSelectionNum-1], so mnSelectionNum is 1-based and must be at
	 * least 1 whenever mnMoveDrawStart is positive in functions 7 and 3.
	 */
	int mnImageButtonNum[];
	
	public int mn_SelectNumInSheet;
	
	int mnWordSelect;
	int mnCharImageNum;	
	int mnDrawCharCount;
	
	int mnTutoringModeState; //0 NoUse  1:Active
	
	/**
	 * Step counter for the current game. Negative values are intro steps. In function 7, mode 0,
	 * the value -5 means sound completions change nothing.
	 */
	int mnMoveDrawStart;
	int mnMoveDrawStartModeState;
	int mnTutoringCount;
	int mnTutoringAnswer;
	
	int mnGameCorrectInCorrectAnswerEnd;
	
	int mnRIDSound01_01;
	
	int m_nEffectSoundButtonNormal;
	int m_nEffectSelSection;
	int m_nGameStartOrNot;
	
	int mnTempRandomValue01;
	/**
	 * Sound step of the quiz flow. Values 1 to 6 and 8 to 9 are read below, and 0 means idle.
	 * Every branch sets the next step before it starts the next sound, so the next completion
	 * enters the right branch.
	 */
	int m_nMP3PlayStateInTotovil;
	
	public boolean canRun2;
	int mnFingerStartType;
	
	int m_nInstrumentPreNum;
	
	boolean m_bTutoringQuestion;
	

	// Advances the state of the current game when a sound has finished playing.
	 public void  SoundEndGameProcess()
	 {
		 // A pending sheet move wins over every other state. The flag is cleared before the move
		 // runs, so the move happens once per request even if this method is entered again.
		 if(((MainActivity) mContext).m_nMoveOtherSheetProcessing ==1)
		 {
			 ((MainActivity) mContext).m_nMoveOtherSheetProcessing=0;
			 
			 ((MainActivity) mContext).MoveOtherSheetProcess_temp( ((MainActivity) mContext).m_nMoveOtherSheetProcessingSheetNum);
		 }
		 else if(((MainActivity) mContext).m_nPlayGeneralGameTemp==1)
		 {
			 ((MainActivity) mContext).m_nPlayGeneralGameTemp=0;
			 ((MainActivity) mContext).PlayGeneralGame_post(((MainActivity) mContext).m_nPlayGeneralGameNum);
			 // Reset only after the general game has been posted, so the new game starts with
			 // finger type 0.
			 mnFingerStartType=0;
		 }
		 else
		 {
		 
		 // The outer choice is by mnFunction (game type) and then by m_nGameStartOrNot (mode).
		 // Modes 1 and 2 share one sound-step chain. Mode 1 ends the game when the steps run out,
		 // and mode 2 asks the view to start the next game instead.
		 if(mnFunction==6)
		 {
			 if( m_nGameStartOrNot==1)
			{
				 if(m_nMP3PlayStateInTotovil==1)
				 {
					 m_nMP3PlayStateInTotovil=2;
					 // The step is set to 2 first. If no correct-answer sound is started here, the
					 // game ends at once, because no completion would arrive to reach step 2.
					 if(ImageAndPlayCorrectAnswerMP3InTotovilGame_02()!=true)
					 {
						 EndGameInTotovilGame();
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==2)
				 {
					 EndGameInTotovilGame();
				 }
				 else if(m_nMP3PlayStateInTotovil==3)
				 {
					 // Cancel then start, so the answer countdown restarts from the beginning.
					 TimerCancelTotovil();
					 TimerStartTotovil();
					 
					 m_nMP3PlayStateInTotovil=4;
					
					 // A false result ends the game here, before any incorrect-answer sound is
					 // played.
					 if( GetInCorrectCountStateInTotovilGame()!=true)
					 {
						 EndGameInTotovilGame();
					 }
					 else
					 {
						 if(ImageAndPlayInCorrectAnswerMP3InTotovilGame_02()!=true)
						 {
							 ImageOnlyQuestionImageInTotovilGame();
						 }
						 else
						 {
							 // While the incorrect-answer sound plays, the timer stays cancelled.
							 // Step 4 restarts it when that sound ends.
							 TimerCancelTotovil();
						 }
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==4)
				 {
					 ImageOnlyQuestionImageInTotovilGame();
					 TimerStartTotovil();
				 }
				 else if(m_nMP3PlayStateInTotovil==5)
				 {
					 // A false result ends the game. A true result resumes the existing countdown
					 // instead of restarting it.
					 if(GetTimeOverStateInTotovilGame()!=true)
					 {
						 EndGameInTotovilGame();
					 }
					 else
					 {
						 TimerRestartTotovil();
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==6)
				 {
					 Log.d("testimage08","timevalue:"+GetGameWaitingTimeInTotovilGame());
					 TimerStartTotovil();
				 }
			 }
			 else if(m_nGameStartOrNot==2)
			{
				 if(m_nMP3PlayStateInTotovil==1)
				 {
					 m_nMP3PlayStateInTotovil=2;
					 if(ImageAndPlayCorrectAnswerMP3InTotovilGame_02()!=true)
					 {
						 ((MainActivity) mContext).mGameView.NexgGameStartInTotovilGame();
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==2)
				 {
					 ((MainActivity) mContext).mGameView.NexgGameStartInTotovilGame();
				 }
				 else if(m_nMP3PlayStateInTotovil==3)
				 {
					 TimerCancelTotovil();
					 TimerStartTotovil();
					 
					 m_nMP3PlayStateInTotovil=4;
					
					 if( GetInCorrectCountStateInTotovilGame()!=true)
					 {
						 EndGameInTotovilGame();
					 }
					 else
					 {
						 if(ImageAndPlayInCorrectAnswerMP3InTotovilGame_02()!=true)
						 {
							 ImageOnlyQuestionImageInTotovilGame();
						 }
						 else
						 {
							 TimerCancelTotovil();
						 }
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==4)
				 {
					 ImageOnlyQuestionImageInTotovilGame();
					 TimerStartTotovil();
				 }
				 else if(m_nMP3PlayStateInTotovil==5)
				 {
					 if(GetTimeOverStateInTotovilGame()!=true)
					 {
						 EndGameInTotovilGame();
					 }
					 else
					 {
						 TimerRestartTotovil();
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==6)
				 {
					 Log.d("testimage08","timevalue:"+GetGameWaitingTimeInTotovilGame());
					 TimerStartTotovil();
				 }
			}
		}
		else if(mnFunction==7)
		{
			if( m_nGameStartOrNot==0)
			{
				if(m_nEffectSoundButtonNormal==1)
				 {
					((MainActivity) mContext).mGameView.mThread.canRun2=false;
					
					// Cleared before processing, so a completion raised by the effect sound is not
					// taken as another button press.
					m_nEffectSoundButtonNormal=0;
					((MainActivity) mContext).mGameView.BasicFunctionProcess(m_nEffectSelSection);
					
					EffectSoundCharacterAppear();
					
					m_nEffectSelSection=0;
					((MainActivity) mContext).mGameView.mThread.canRun2=true;
				 }
				else if(mnMoveDrawStart!= -5)
				{
					if(mnMoveDrawStart== -1)
					{
						StartFingerRandMain();
					}
					else if(mnMoveDrawStart>0)
					{
						if(mnImageButtonNum[mnSelectionNum-1]==1)
						{
							// Steps 4 to 7 and step 9 all fold into step 20 and post 5110 with
							// arg1 1. The next completion at step 20 then runs the finger process.
							if(mnMoveDrawStart>3&&mnMoveDrawStart<=7)
							{
								mnMoveDrawStart=20;
								Message msg = Message.obtain();
								msg.what = 5110;
								msg.arg1 = 1;
								handler.sendMessage(msg);
							}
							else if(mnMoveDrawStart==9)
							{
								mnMoveDrawStart=20;
								Message msg = Message.obtain();
								msg.what = 5110;
								msg.arg1 = 1;
								handler.sendMessage(msg);
							}
							else if(mnMoveDrawStart==20)
							{
								FingerRangBasicProcess();
								
								if( mnFingerStartType==1)
								{
									EffectSoundCharacterAppear();
								}
							}
						}
					}
				}
			}
			else if(m_nGameStartOrNot==1)
			{
				 if(m_nMP3PlayStateInTotovil==1)
				 {
					 m_nMP3PlayStateInTotovil=2;
					 if(ImageAndPlayCorrectAnswerMP3InTotovilGame_02()!=true)
					 {
						 EndGameInTotovilGame();
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==2)
				 {
					 EndGameInTotovilGame();
				 }
				 else if(m_nMP3PlayStateInTotovil==3)
				 {
					 TimerCancelTotovil();
					 TimerStartTotovil();
					 
					 m_nMP3PlayStateInTotovil=4;
					
					 if( GetInCorrectCountStateInTotovilGame()!=true)
					 {
						 EndGameInTotovilGame();
					 }
					 else
					 {
						 if(ImageAndPlayInCorrectAnswerMP3InTotovilGame_02()!=true)
						 {
							 ImageOnlyQuestionImageInTotovilGame();
						 }
						 else
						 {
							 TimerCancelTotovil();
						 }
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==4)
				 {
					 ImageOnlyQuestionImageInTotovilGame();
					 TimerStartTotovil();
				 }
				 else if(m_nMP3PlayStateInTotovil==5)
				 {
					 if(GetTimeOverStateInTotovilGame()!=true)
					 {
						 EndGameInTotovilGame();
					 }
					 else
					 {
						 TimerRestartTotovil();
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==6)
				 {
					 Log.d("testimage08","timevalue:"+GetGameWaitingTimeInTotovilGame());
					 TimerStartTotovil();
				 }
			}
			 else if(m_nGameStartOrNot==2)
			{
				 if(m_nMP3PlayStateInTotovil==1)
				 {
					 m_nMP3PlayStateInTotovil=2;
					 if(ImageAndPlayCorrectAnswerMP3InTotovilGame_02()!=true)
					 {
						 ((MainActivity) mContext).mGameView.NexgGameStartInTotovilGame();
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==2)
				 {
					 ((MainActivity) mContext).mGameView.NexgGameStartInTotovilGame();
				 }
				 else if(m_nMP3PlayStateInTotovil==3)
				 {
					 TimerCancelTotovil();
					 TimerStartTotovil();
					 
					 m_nMP3PlayStateInTotovil=4;
					
					 if( GetInCorrectCountStateInTotovilGame()!=true)
					 {
						 EndGameInTotovilGame();
					 }
					 else
					 {
						 if(ImageAndPlayInCorrectAnswerMP3InTotovilGame_02()!=true)
						 {
							 ImageOnlyQuestionImageInTotovilGame();
						 }
						 else
						 {
							 TimerCancelTotovil();
						 }
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==4)
				 {
					 ImageOnlyQuestionImageInTotovilGame();
					 TimerStartTotovil();
				 }
				 else if(m_nMP3PlayStateInTotovil==5)
				 {
					 if(GetTimeOverStateInTotovilGame()!=true)
					 {
						 EndGameInTotovilGame();
					 }
					 else
					 {
						 TimerRestartTotovil();
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==6)
				 {
					 Log.d("testimage08","timevalue:"+GetGameWaitingTimeInTotovilGame());
					 TimerStartTotovil();
				 }
			 }
			 else if( m_nGameStartOrNot==3)
			{
				 // In mode 3 only the value 2 is reset. Mode 4 resets both 1 and 2 and also drops
				 // the bitmap.
				 if(mnGameCorrectInCorrectAnswerEnd==2)
				 {
					 mnGameCorrectInCorrectAnswerEnd=0;//reset
				 }
				 
				 // The flag is set when a question sound starts. The timer therefore starts only
				 // when that sound has finished, so the countdown does not run while the question
				 // is being played.
				 if(m_bTutoringQuestion==true)
				 {
					 TimerStartTotovil();
					 
					 m_bTutoringQuestion=false;
				 }
				 
				 // In modes 3 and 4, step 5 plays sound 253 and moves to 8. The check at step 8
				 // then runs after that sound ends.
				 if(m_nMP3PlayStateInTotovil==5)
				 {
					 ((MainActivity) mContext).PlaySystemImageMP3Change(253);
					 
					 m_nMP3PlayStateInTotovil=8;
				 }
				 else if(m_nMP3PlayStateInTotovil==8)
				 {
					 if(GetTimeOverStateInTotovilGame()!=true)
					 {
						 TimerCancelTotovil();
						 
						 Message msg = Message.obtain();
						 msg.what = 100;
						 handler.sendMessage(msg);
					 }
					 else
					 {
						 TimerRestartTotovil();
					 }
					 
					 // Reset to 0 on both paths, so the time-over check runs once per time-over
					 // sound.
					 m_nMP3PlayStateInTotovil=0;
				 }
				 else if(m_nMP3PlayStateInTotovil==6)
				 {
					 if(GetInCorrectCountStateInTotovilGame()!=true)
					 {
						 TimerCancelTotovil();
						 m_TotovilBitmap=null;
						 ((MainActivity) mContext).PlaySystemImageMP3Change(256);
							
						 m_nMP3PlayStateInTotovil=9;
					 }
					 else
					 {
						  m_nMP3PlayStateInTotovil=0;
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==9)
				 {
					 ((MainActivity) mContext).m_boolKeyLock=1;
					 
					 if(GetInCorrectCountStateInTotovilGame()!=true)
					 {
						 TimerCancelTotovil();
						 
						 Message msg = Message.obtain();
						 msg.what = 100;
						 handler.sendMessage(msg);
					 }
				 }
				 
				 // This chain is a separate if from the sound-step chain above. A single
				 // completion can advance both the sound step and mnMoveDrawStart.
				 if(mnMoveDrawStart==-3)
				 {
					 m_bTutoringQuestion=true;
					 PlayQuestionMP3InTotovilGame();
					 mnMoveDrawStart=1;
				 }
				 else if(mnMoveDrawStart==-2)
				 {
					 m_bTutoringQuestion=true;
					 PlayQuestionMP3InTotovilGame();
					 mnMoveDrawStart=1;
				 }
				 else if(mnMoveDrawStart==2)
				{
					 // Tutoring sub-steps run in order. Step 1 posts 5110 with arg1 5. Step 2
					 // shows the answer. Step 3 pauses the background, locks the keys and plays
					 // the guide. Step 4 leaves tutoring and moves on to recording.
					 if(mnTutoringModeState==0||mnTutoringModeState==1)
					 {
						 mnTutoringModeState=1;
						 
						 if(mnMoveDrawStartModeState==1)
						 {
							 mnGameCorrectInCorrectAnswerEnd=0;//reset
							 mnMoveDrawStartModeState=2;
							 Message msg = Message.obtain();
							 msg.what = 5110;
							 msg.arg1 = 5;
							 handler.sendMessage(msg);
						 }
						 else if(mnMoveDrawStartModeState==2)//play answer
						 {
							 // mn_SelectNumInSheet is overwritten with the tutoring answer before
							 // it is used as a 1-based index. The answer must be at least 1.
							 mn_SelectNumInSheet =  mnTutoringAnswer;
							 mnMoveDrawStartModeState = 3;
							 Log.d("testMoving","testvaluse:"+ ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum);		
							 // A positive moving count posts 5110 with arg1 2. Otherwise message
							 // 450 is posted.
							 if(    ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum>0)
							 {
								 Message msg = Message.obtain();
								 msg.what = 5110;
								 msg.arg1 = 2;
								 handler.sendMessage(msg);
							 }
							 else
							 {
								 Message msg1 = Message.obtain();
								 msg1.what = 450;
								 handler.sendMessage(msg1);
							 }
						 }
						 else if(mnMoveDrawStartModeState==3)
						 {
							 mnMoveDrawStartModeState=4;
							 
							 ((MainActivity) MainActivity.mContext).mpBackground.pause();
							 ((MainActivity) mContext).m_boolKeyLock=1;
							 PlayProcessGuideSoundInQuizQuiz();
						 }
						 else if(mnMoveDrawStartModeState==4)
						 {
							mnTutoringModeState=0;
							mnMoveDrawStart=3;
							
							Message msg = Message.obtain();
							msg.what = 5110;
							msg.arg1 = 5;
							handler.sendMessage(msg);
						 }	
					 }
				}
				else if(mnMoveDrawStart==3)
				{
					// The step moves to 4 before recording starts. A later completion will not
					// match 3 and will not start recording again.
					mnMoveDrawStart=4;
					
					((MainActivity) mContext).startRec();
				}
				else if(mnMoveDrawStart==5)
				{
					 // Tutoring state is reset before message 100 is posted.
					 InitTutoringSateMode(2);
					
					 Message msg = Message.obtain();
					 msg.what = 100;
					 handler.sendMessage(msg);
				}
			}
			 else if( m_nGameStartOrNot==4)
			 {
				 if(mnGameCorrectInCorrectAnswerEnd==1 ||mnGameCorrectInCorrectAnswerEnd==2 )
				 {
					 mnGameCorrectInCorrectAnswerEnd=0;//reset
					 
					 m_TotovilBitmap=null;
				 }
				 
				 if(m_bTutoringQuestion==true)
				 {
					 TimerStartTotovil();
					 
					 m_bTutoringQuestion=false;
				 }
				 
				 // In mode 4 the mnMoveDrawStart steps are else-if branches of the sound-step
				 // chain. They advance only when the sound step is not 5, 8, 6 or 9.
				 if(m_nMP3PlayStateInTotovil==5)
				 {
					 ((MainActivity) mContext).PlaySystemImageMP3Change(253);
					 
					 m_nMP3PlayStateInTotovil=8;
				 }
				 else if(m_nMP3PlayStateInTotovil==8)
				 {
					 if(GetTimeOverStateInTotovilGame()!=true)
					 {
						 TimerCancelTotovil();
						 
						 Message msg = Message.obtain();
						 msg.what = 100;
						 handler.sendMessage(msg);
					 }
					 else
					 {
						 TimerRestartTotovil();
					 }
					 
					 m_nMP3PlayStateInTotovil=0;
				 }
				 else if(m_nMP3PlayStateInTotovil==6)
				 {
					 if(GetInCorrectCountStateInTotovilGame()!=true)
					 {
						 TimerCancelTotovil();
						 m_TotovilBitmap=null;
						 
						 ((MainActivity) mContext).PlaySystemImageMP3Change(256);
							
						 m_nMP3PlayStateInTotovil=9;
					 }
					 else
					 {
						  m_nMP3PlayStateInTotovil=0;
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==9)
				 {
					 if(GetInCorrectCountStateInTotovilGame()!=true)
					 {
						 TimerCancelTotovil();
						 
						 Message msg = Message.obtain();
						 msg.what = 100;
						 handler.sendMessage(msg);
					 }
					 
					 // Unlike mode 3, the step returns to 0 here on both outcomes.
					 m_nMP3PlayStateInTotovil=0;
				 }
				 else if(mnMoveDrawStart==-3)
				 {
					// Steps -3 and -2 both post 5110 with arg1 10 and go to -1. Step -1 posts arg1
					// 11 and goes to 0. Step 0 plays question sound 24.
					Message msg = Message.obtain();
					msg.what = 5110;
					msg.arg1 = 10;
					handler.sendMessage(msg);
					
					mnMoveDrawStart=-1;
				 }
				 else if(mnMoveDrawStart==-2)
				 {
					Message msg = Message.obtain();
					msg.what = 5110;
					msg.arg1 = 10;
					handler.sendMessage(msg);
					
					mnMoveDrawStart=-1;
				 }
				 else if(mnMoveDrawStart==-1)
				 {
					 Message msg = Message.obtain();
					 msg.what = 5110;
					 msg.arg1 = 11;
					 handler.sendMessage(msg);
					 
					 mnMoveDrawStart=0;
				 }
				 else if(mnMoveDrawStart==0)
				 {
					 m_bTutoringQuestion=true;
					 ((MainActivity) mContext).PlaySystemImageMP3Change(24);
					
					 mnMoveDrawStart=1;
				 }
				 else if(mnMoveDrawStart==2)
				 {
					 Message msg = Message.obtain();
					 msg.what = 5110;
					 msg.arg1 = 5;
					 handler.sendMessage(msg);
					 mnMoveDrawStart=3;
				 }
				 else if(mnMoveDrawStart==3)
				 {
					 ((MainActivity) mContext).m_boolKeyLock=0;
					 
					 TimerStartTotovil();
				 }
				 else if(mnMoveDrawStart==4)
				 {
					 Message msg = Message.obtain();
					 msg.what = 5110;
					 msg.arg1 = 5;
					 handler.sendMessage(msg);
					 mnMoveDrawStart=6;
				 }
				 else if(mnMoveDrawStart==6)
				 {
					// This is the only branch in this mode that posts 5112 rather than 5110.
					Message msg = Message.obtain();
					msg.what = 5112;
					msg.arg1 = 6;
					handler.sendMessage(msg);
					mnMoveDrawStart=7;
				 }
				 else if(mnMoveDrawStart==7)
				 {
					 ((MainActivity) mContext).m_boolKeyLock=0;
					
					 InitTutoringSateMode02(2);
					
					 Message msg = Message.obtain();
					 msg.what = 100;
					 handler.sendMessage(msg);
				 }
			 }
		}
		else if(mnFunction==3)
		{
			if( mnWordSelect==0)
			{
				if( ((MainActivity) mContext). m_DataStorageSheetSetting.m_DataStorageSheetSettingItem[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_nFunction==0)
				{
					if(m_nGameStartOrNot==0)
					{
						if(mnMoveDrawStart== -1)
						{
							mnMoveDrawStart= -2;
							((MainActivity) mContext).PlaySystemImageMP3Change(9);
						}
						else if(mnMoveDrawStart>0)
						{
							if(mnImageButtonNum[mnSelectionNum-1]==1)
							{
								if(mnMoveDrawStart>1&&mnMoveDrawStart<=7)
								{
									mnMoveDrawStart=20;
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 1;
									handler.sendMessage(msg);
								}
								else if(mnMoveDrawStart==9)
								{
									mnMoveDrawStart=20;
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 1;
									handler.sendMessage(msg);
								}
								else if(mnMoveDrawStart==20)
								{
									((MainActivity) mContext).mGameView.Them02PorcessNext();
								}
							}
							else if( mnImageButtonNum[mnSelectionNum-1]==2)
							{
								if(mnMoveDrawStart==1||mnMoveDrawStart==2)
								{
									// The sound for each character is played one completion at a
									// time. mnCharImageNum is a 0-based index, and the sound it
									// plays is numbered from 1. For example, with nCount 3 and a
									// start value of 0, the calls go 1 then character 2, 2 then
									// character 3, and 3 is clamped to 2 and the step moves to 4.
									// An empty string gives nCount 0 and leaves mnCharImageNum at
									// -1.
									mnCharImageNum++;
									int nCount;
									
									if(((MainActivity) mContext).mnLanguage==1)
									{
										nCount=((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_strEachCharacter01.length();
									}
									else
									{
										nCount=((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_strEachCharacter02.length();
									}
									
									// The clamp keeps mnCharImageNum on the last character for the
									// drawing that follows.
									if(mnCharImageNum>=nCount)
									{
										mnCharImageNum=nCount-1;
										mnMoveDrawStart=4;
										
										Message msg2 = Message.obtain();
										msg2.what = 450;
										msg2.arg1 = 1;
										handler.sendMessage(msg2);
									}
									else
									{
										SoundPlayCharacter(mnSelectionNum,mnCharImageNum+1);
									}
								}
								else if(mnMoveDrawStart==3)
								{
									mnMoveDrawStart=4;
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 1;
									handler.sendMessage(msg);
								}
								else if(mnMoveDrawStart==4)
								{
									mnMoveDrawStart=6;
									
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 1;
									handler.sendMessage(msg);
								}
								else if(mnMoveDrawStart==5)
								{
									mnMoveDrawStart=6;
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 1;
									handler.sendMessage(msg);
								}
							}
							else if(  mnImageButtonNum[mnSelectionNum-1]==3)
							{
								// For button type 3, the steps run in order. Step 1 or 2 posts
								// 5110. Step 3 plays sound 7. Step 4 posts 5110. Step 5 starts
								// recording.
								if(mnMoveDrawStart==1||mnMoveDrawStart==2)
								{
									mnMoveDrawStart=3;
									
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 1;
									handler.sendMessage(msg);
								}
								else if(mnMoveDrawStart==3)
								{
									mnMoveDrawStart=4;
									
									((MainActivity) mContext).PlaySystemImageMP3Change(7);
								}
								else if(mnMoveDrawStart==4)
								{
									mnMoveDrawStart=5;
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 1;
									handler.sendMessage(msg);
								}
								else if(mnMoveDrawStart==5)
								{
									mnMoveDrawStart=6;
									((MainActivity) MainActivity.mContext).startRec();
								}
							}
						}
					}							
					else if(m_nGameStartOrNot==1)
					 {
						 if(m_nMP3PlayStateInTotovil==1)
						 {
							 m_nMP3PlayStateInTotovil=2;
							 if(ImageAndPlayCorrectAnswerMP3InTotovilGame_02()!=true)
							 {
								 EndGameInTotovilGame();
							 }
						 }
						 else if(m_nMP3PlayStateInTotovil==2)
						 {
							 EndGameInTotovilGame();
						 }
						 else if(m_nMP3PlayStateInTotovil==3)
						 {
							 TimerCancelTotovil();
							 TimerStartTotovil();
							 
							 m_nMP3PlayStateInTotovil=4;
							
							 if( GetInCorrectCountStateInTotovilGame()!=true)
							 {
								 EndGameInTotovilGame();
							 }
							 else
							 {
								 if(ImageAndPlayInCorrectAnswerMP3InTotovilGame_02()!=true)
								 {
									 ImageOnlyQuestionImageInTotovilGame();
								 }
								 else
								 {
									 TimerCancelTotovil();
								 }
							 }
						 }
						 else if(m_nMP3PlayStateInTotovil==4)
						 {
							 ImageOnlyQuestionImageInTotovilGame();
							 TimerStartTotovil();
						 }
						 else if(m_nMP3PlayStateInTotovil==5)
						 {
							 if(GetTimeOverStateInTotovilGame()!=true)
							 {
								 EndGameInTotovilGame();
							 }
							 else
							 {
								 TimerRestartTotovil();
							 }
						 }
						 else if(m_nMP3PlayStateInTotovil==6)
						 {
							 Log.d("testimage08","timevalue:"+GetGameWaitingTimeInTotovilGame());
							 TimerStartTotovil();
						 }
					 }
					 else if(m_nGameStartOrNot==2)
					{
						 if(m_nMP3PlayStateInTotovil==1)
						 {
							 m_nMP3PlayStateInTotovil=2;
							 if(ImageAndPlayCorrectAnswerMP3InTotovilGame_02()!=true)
							 {
								 ((MainActivity) mContext).mGameView.NexgGameStartInTotovilGame();
							 }
						 }
						 else if(m_nMP3PlayStateInTotovil==2)
						 {
							 ((MainActivity) mContext).mGameView.NexgGameStartInTotovilGame();
						 }
						 else if(m_nMP3PlayStateInTotovil==3)
						 {
							 TimerCancelTotovil();
							 TimerStartTotovil();
							 
							 m_nMP3PlayStateInTotovil=4;
							
							 if( GetInCorrectCountStateInTotovilGame()!=true)
							 {
								 EndGameInTotovilGame();
							 }
							 else
							 {
								 if(ImageAndPlayInCorrectAnswerMP3InTotovilGame_02()!=true)
								 {
									 ImageOnlyQuestionImageInTotovilGame();
								 }
								 else
								 {
									 TimerCancelTotovil();
								 }
							 }
						 }
						 else if(m_nMP3PlayStateInTotovil==4)
						 {
							 ImageOnlyQuestionImageInTotovilGame();
							 TimerStartTotovil();
						 }
						 else if(m_nMP3PlayStateInTotovil==5)
						 {
							 if(GetTimeOverStateInTotovilGame()!=true)
							 {
								 EndGameInTotovilGame();
							 }
							 else
							 {
								 TimerRestartTotovil();
							 }
						 }
						 else if(m_nMP3PlayStateInTotovil==6)
						 {
							 Log.d("testimage08","timevalue:"+GetGameWaitingTimeInTotovilGame());
							 TimerStartTotovil();
						 }
					 }
					 else if( m_nGameStartOrNot==3)
					 {
						 // Function 3 has no mnGameCorrectInCorrectAnswerEnd reset, unlike
						 // function 7.
						 if(m_bTutoringQuestion==true)
						 {
							 TimerStartTotovil();
							 
							 m_bTutoringQuestion=false;
						 }
						 
						 if(m_nMP3PlayStateInTotovil==5)
						 {
							 ((MainActivity) mContext).PlaySystemImageMP3Change(253);
							 
							 m_nMP3PlayStateInTotovil=8;
						 }
						 else if(m_nMP3PlayStateInTotovil==8)
						 {
							 if(GetTimeOverStateInTotovilGame()!=true)
							 {
								 TimerCancelTotovil();
								 
								 Message msg = Message.obtain();
								 msg.what = 100;
								 handler.sendMessage(msg);
							 }
							 else
							 {
								 TimerRestartTotovil();
							 }
							 
							 m_nMP3PlayStateInTotovil=0;
						 }
						 else if(m_nMP3PlayStateInTotovil==6)
						 {
							 // When the incorrect count is used up, message 100 is posted
							 // directly. The step returns to 0 on both outcomes.
							 if(GetInCorrectCountStateInTotovilGame()!=true)
							 {
								 TimerCancelTotovil();
								 
								 Message msg = Message.obtain();
								 msg.what = 100;
								 handler.sendMessage(msg);
							 }
							
							 m_nMP3PlayStateInTotovil=0;
						 }
						 
						 // This is a separate if. The same completion may also advance
						 // mnMoveDrawStart.
						 if(mnMoveDrawStart==-3)
						 {
							 m_bTutoringQuestion=true;
							 PlayQuestionMP3InTotovilGame();
							 mnMoveDrawStart=1;
						 }
						 else if(mnMoveDrawStart==-2)
						 {
							 m_bTutoringQuestion=true;
							 PlayQuestionMP3InTotovilGame();
							 mnMoveDrawStart=1;
						 }
						 else if(mnMoveDrawStart==2)
						{
							 if(mnTutoringModeState==0||mnTutoringModeState==1)
							 {
								 mnTutoringModeState=1;
								 
								 if(mnMoveDrawStartModeState==1)
								 {
									 mnMoveDrawStartModeState=2;
									 Message msg = Message.obtain();
									 msg.what = 5110;
									 msg.arg1 = 12;
									 handler.sendMessage(msg);
								 }
								 else if(mnMoveDrawStartModeState==2)//play answer
								 {
									 mn_SelectNumInSheet =  mnTutoringAnswer;
									 mnMoveDrawStartModeState = 3;
									 
									 Log.d("testMoving","testvaluse:"+ ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum);		
									 if(    ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum>0)
									 {
										 Message msg = Message.obtain();
										 msg.what = 5110;
										 msg.arg1 = 2;
										 handler.sendMessage(msg);
									 }
									 else
									 {
										 Message msg1 = Message.obtain();
										 msg1.what = 450;
										 handler.sendMessage(msg1);
									 }
								 }
								 else if(mnMoveDrawStartModeState==3)
								 {
									 mnMoveDrawStartModeState=4;
									 ((MainActivity) MainActivity.mContext).mpBackground.pause();
									 ((MainActivity) mContext).m_boolKeyLock=1;
									 PlayProcessGuideSoundInQuizQuiz();
								 }
								 else if(mnMoveDrawStartModeState==4)
								 {
									mnTutoringModeState=0;
									mnMoveDrawStart=3;
									
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 12;
									handler.sendMessage(msg);
								 }	
							 }
						}
						else if(mnMoveDrawStart==3)
						{
							((MainActivity) mContext).startRec();
						}
						else if(mnMoveDrawStart==5)
						{
							 InitTutoringSateMode(2);
							
							 Message msg = Message.obtain();
							 msg.what = 100;
							 handler.sendMessage(msg);
						}
					}
					 else if( m_nGameStartOrNot==4)
					 {
						 if(m_bTutoringQuestion==true)
						 {
							 TimerStartTotovil();
							 
							 m_bTutoringQuestion=false;
						 }
						 
						 if(m_nMP3PlayStateInTotovil==5)
						 {
							 ((MainActivity) mContext).PlaySystemImageMP3Change(253);
							 
							 m_nMP3PlayStateInTotovil=8;
						 }
						 else if(m_nMP3PlayStateInTotovil==8)
						 {
							 if(GetTimeOverStateInTotovilGame()!=true)
							 {
								 TimerCancelTotovil();
								 
								 Message msg = Message.obtain();
								 msg.what = 100;
								 handler.sendMessage(msg);
							 }
							 else
							 {
								 TimerRestartTotovil();
							 }
							 
							 m_nMP3PlayStateInTotovil=0;
						 }
						 else if(m_nMP3PlayStateInTotovil==6)
						 {
							 if(GetInCorrectCountStateInTotovilGame()!=true)
							 {
								 TimerCancelTotovil();
								
								 Message msg = Message.obtain();
								 msg.what = 100;
								 handler.sendMessage(msg);
							 }
							
							 m_nMP3PlayStateInTotovil=0;
						 }
						
						 // In function 3 this chain is a separate if, unlike function 7 mode 4.
						 if(mnMoveDrawStart==-3)
						 {
							Message msg = Message.obtain();
							msg.what = 5110;
							msg.arg1 = 10;
							handler.sendMessage(msg);
							
							mnMoveDrawStart=-1;
						 }
						 else if(mnMoveDrawStart==-2)
						 {
							Message msg = Message.obtain();
							msg.what = 5110;
							msg.arg1 = 10;
							handler.sendMessage(msg);
							
							mnMoveDrawStart=-1;
						 }
						 else if(mnMoveDrawStart==-1)
						 {
							 Message msg = Message.obtain();
							 msg.what = 5110;
							 msg.arg1 = 11;
							 handler.sendMessage(msg);
							 
							 mnMoveDrawStart=0;
						 }
						 else if(mnMoveDrawStart==0)
						 {
							 m_bTutoringQuestion=true;
							 ((MainActivity) mContext).PlaySystemImageMP3Change(24);
							 mnMoveDrawStart=1;
						 }
						 else if(mnMoveDrawStart==2)
						 {
							 Message msg = Message.obtain();
							 msg.what = 5110;
							 msg.arg1 = 5;
							 handler.sendMessage(msg);
							 mnMoveDrawStart=3;
						 }
						 else if(mnMoveDrawStart!=3)
						 {
							 if(mnMoveDrawStart==4)
							 {
								 Message msg = Message.obtain();
								 msg.what = 5110;
								 msg.arg1 = 5;
								 handler.sendMessage(msg);
								 mnMoveDrawStart=6;
							 }
							 else if(mnMoveDrawStart==6)
							 {
								Message msg = Message.obtain();
								msg.what = 5112;
								msg.arg1 = 6;
								handler.sendMessage(msg);
								mnMoveDrawStart=7;
							 }
							 else if(mnMoveDrawStart==7)
							 {
								 // canRun2 is set false here and is not set back to true in this
								 // method.
								 canRun2=false;
								
								 InitTutoringSateMode(2);
								
								 Message msg = Message.obtain();
								 msg.what = 100;
								 handler.sendMessage(msg);
							 }
						 }
					 }
				}
				else if(  mThemeMode==4)
				{
					if(mnWordSelect==0||mnWordSelect==1)
					{
						if(m_bTutoringQuestion==true)
						 {
							// The wait time is read for the current sheet at index
							// mnTutoringCount. A value of zero or below starts no timer. The flag
							// is cleared either way.
							int nWaitTime=((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_nWaitingTime;
							 if(nWaitTime>0)
							 {
								 TimerStartTurtoring(nWaitTime);
							 }
							 
							 m_bTutoringQuestion=false;
						 }
						
						// The tutoring intro runs in two steps. Step -2 resets the count to 0 and
						// plays the guide. Step -1 rebuilds the random stores, loads the next game
						// and plays the first question.
						if(mnMoveDrawStart==-2)
						{
							mnTutoringCount=0;
							LoadProcessGuideImageInTutoring();
							PlayProcessGuideSoundInTutoring();
							
							mnMoveDrawStart=-1;
						}
						else if(mnMoveDrawStart==-1)
						{
							mnTutoringCount=1;
							// canRun2 stays false while the random stores and the next game are
							// rebuilt, and is restored before the question sound starts.
							canRun2=false;
							
							((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].InitRandomStore01();
							((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].InitRandomStore02();
							
							GoToNextGame_02(1,10,2,0);
							
							canRun2=true;
							
							InitTutoringSateMode(1);
							
							PlayProcessQuestionSoundInTutoring();
						}
						else if( mnMoveDrawStart==2)
						{
							 if(mnTutoringModeState==0||mnTutoringModeState==1)
							 {
								 mnTutoringModeState=1;
								 
								 if(mnMoveDrawStartModeState==1)
								 {
									 // Same character-by-character walk as above, with the index
									 // taken from mnTutoringAnswer, which must be at least 1. Past
									 // the last character, the sub-step moves to 3 and 5110 is
									 // posted with arg1 5.
									 mnCharImageNum++;
									 int nCount;
									 
									 if(((MainActivity) mContext).mnLanguage==1)
									 {
										 nCount=((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01.length();
									 }
									 else
									 {
										 nCount=((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01.length();
									 }
									 
									 if(mnCharImageNum>=nCount)
									 {
										 mnCharImageNum=nCount-1;
										 
										 mnMoveDrawStartModeState=3;
										 Message msg = Message.obtain();
										 msg.what = 5110;
										 msg.arg1 = 5;
										 handler.sendMessage(msg);
									 }
									 else
									 {
										 // The sound is chosen by mnTempRandomValue01, while
										 // nCount comes from the item at mnTutoringAnswer.
										 SoundPlayCharacterInTutoring(mnTempRandomValue01,mnCharImageNum+1);
									 }
								 }
								 else if( mnMoveDrawStartModeState==2)
								 {
									 mnMoveDrawStartModeState = 3;
									 
									 Message msg = Message.obtain();
									 msg.what = 5110;
									 msg.arg1 = 5;
									 handler.sendMessage(msg);
								 }
								 else if(mnMoveDrawStartModeState==3)
								 {
									 mnMoveDrawStartModeState=4;
									 
									 PlayProcessGuideSoundInTutoring();
								 }
								 else if(mnMoveDrawStartModeState==4)
								 {
									mnTutoringModeState=0;
									
									mnMoveDrawStart=3;
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 5;
									handler.sendMessage(msg);
								 }	
							 }
						}
						else if(mnMoveDrawStart==3)
						{
							((MainActivity) mContext).startRec();
						}
						else if(mnMoveDrawStart==6)
						{
							 if(mnTutoringModeState==0||mnTutoringModeState==1)
							 {
								 mnTutoringModeState=1;
								 
								 if(mnMoveDrawStartModeState==1)
								 {
									 mnCharImageNum++;
									 int nCount;
									 
									 if(((MainActivity) mContext).mnLanguage==1)
									 {
										 nCount=((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01.length();
									 }
									 else
									 {
										 nCount=((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01.length();
									 }
									 
									 if(mnCharImageNum>=nCount)
									 {
										 mnCharImageNum=nCount-1;
										 
										 mnMoveDrawStart=7;
										 Message msg = Message.obtain();
										 msg.what = 5110;
										 msg.arg1 = 5;
										 handler.sendMessage(msg);
									 }
									 else
									 {
										 SoundPlayCharacterInTutoring(mnTempRandomValue01,mnCharImageNum+1);
									 }
								 }
								 else if( mnMoveDrawStartModeState==2)
								 {
									 mnMoveDrawStart=7;
									 
									 Message msg = Message.obtain();
									 msg.what = 5110;
									 msg.arg1 = 5;
									 handler.sendMessage(msg);
								 }
							 }
						}
						else if(mnMoveDrawStart==7)
						{
							// The correct-answer path ends here. InitTutoringSateMode(3) runs and
							// then message 101 is posted.
							mnTutoringModeState=0;
							InitTutoringSateMode(3);
							Message msg = Message.obtain();
							msg.what = 101;
							handler.sendMessage(msg);
						}
						else if( mnMoveDrawStart==9)//incorrect answer show answer
						{
							 if(mnTutoringModeState==0||mnTutoringModeState==1)
							 {
								 mnTutoringModeState=1;
								 
								 if(mnMoveDrawStartModeState==1)
								 {
									 mnCharImageNum++;
									 int nCount;
									 
									 if(((MainActivity) mContext).mnLanguage==1)
									 {
										 nCount=((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01.length();
									 }
									 else
									 {
										 nCount=((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01.length();
									 }
									 
									 if(mnCharImageNum>=nCount)
									 {
										 mnCharImageNum=nCount-1;
										 
										 mnMoveDrawStartModeState=2;
										 
										 // After the last character, sound mnRIDSound01_01 plays.
										 // When it ends, sub-step 2 posts 5110.
										 SoundPlayProcessResouceID(mnRIDSound01_01);
									 }
									 else
									 {
										 SoundPlayCharacterInTutoring(mnTempRandomValue01,mnCharImageNum+1);
									 }
								 }
								 else if( mnMoveDrawStartModeState==2)
								 {
									mnMoveDrawStartModeState=3;
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 5;
									handler.sendMessage(msg);
								 }
								 else if(mnMoveDrawStartModeState==3)
								 {
									mnMoveDrawStartModeState=4;
									PlayProcessGuideSoundInTutoring();
								 }
								 else if(mnMoveDrawStartModeState==4)
								 {
									mnTutoringModeState=0;
									
									// Step 10 starts recording on the next completion.
									mnMoveDrawStart=10;
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 5;
									handler.sendMessage(msg);
								 }	
							 }
						}
						else if(mnMoveDrawStart==10)
						{
							((MainActivity) mContext).startRec();
						}
						else if(mnMoveDrawStart==13)
						{
							 if(mnTutoringModeState==0||mnTutoringModeState==1)
							 {
								 mnTutoringModeState=1;
								 
								 if(mnMoveDrawStartModeState==1)
								 {
									 mnCharImageNum++;
									 int nCount;
									 
									 if(((MainActivity) mContext).mnLanguage==1)
									 {
										 nCount=((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01.length();
									 }
									 else
									 {
										 nCount=((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01.length();
									 }
									 
									 if(mnCharImageNum>=nCount)
									 {
										 mnCharImageNum=nCount-1;
										 
										 mnMoveDrawStartModeState=2;
										 
										 Message msg = Message.obtain();
										 msg.what = 5110;
										 msg.arg1 = 5;
										 handler.sendMessage(msg);
									 }
									 else
									 {
										 SoundPlayCharacterInTutoring(mnTempRandomValue01,mnCharImageNum+1);
									 }
								 }
								 else if( mnMoveDrawStartModeState==2)
								 {
									 mnMoveDrawStart=14;
									 
									 Message msg = Message.obtain();
									 msg.what = 5110;
									 msg.arg1 = 5;
									 handler.sendMessage(msg);
								 }
							 }
						}
						else if(mnMoveDrawStart==14)
						{
							// InitTutoringSateMode(5) runs and then message 103 is posted.
							mnTutoringModeState=0;
							
							InitTutoringSateMode(5);
							
							Message msg = Message.obtain();
							msg.what = 103;
							handler.sendMessage(msg);
						}
						else if(mnMoveDrawStart==16)
						{
							 if(mnTutoringModeState==0||mnTutoringModeState==1)
							 {
								 mnTutoringModeState=1;
								 
								 if(mnMoveDrawStartModeState==1)
								 {
									 mnCharImageNum++;
									 int nCount;
									 
									 if(((MainActivity) mContext).mnLanguage==1)
									 {
										 nCount=((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01.length();
									 }
									 else
									 {
										 nCount=((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01.length();
									 }
									 
									 if(mnCharImageNum>=nCount)
									 {
										 mnCharImageNum=nCount-1;
										 
										 mnMoveDrawStartModeState=2;
										 SoundPlayProcessResouceID(mnRIDSound01_01 );
									 }
									 else
									 {
										 SoundPlayCharacterInTutoring(mnTempRandomValue01,mnCharImageNum+1);
									 }
								 }
								 else if( mnMoveDrawStartModeState==2)
								 {
									mnMoveDrawStartModeState=3;
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 5;
									handler.sendMessage(msg);
								 }
								 else if(mnMoveDrawStartModeState==3)
								 {
									// Sub-step 3 posts 5110 here rather than playing the guide as
									// step 9 does.
									mnMoveDrawStartModeState=4;
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 5;
									handler.sendMessage(msg);
								 }
								 else if(mnMoveDrawStartModeState==4)
								 {
									mnTutoringModeState=0;
									
									mnMoveDrawStart=17;
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 5;
									handler.sendMessage(msg);
								 }	
							 }
						}
						else if(mnMoveDrawStart==17)
						{
							((MainActivity) mContext).startRec();
						}
					}
				}
				else if(mnMoveDrawStart== -1)
				{
					mnMoveDrawStart = -2;
					((MainActivity) mContext).PlaySystemImageMP3Change(9);
				}
				else if(mnMoveDrawStart>1&& mnMoveDrawStart<=7)
				{
					// The step moves to 9 before the sheet sound. When the moving count is zero,
					// no sound is started here.
					mnMoveDrawStart=9;
					if(  ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum>0)
					{
						PlayProcessSheetSound();
					}
				}
				else if(mnMoveDrawStart==9)
				{
					mnMoveDrawStart=20;	
				}
			}
			else  if( mnWordSelect==1)
			{
				if(mnMoveDrawStart==8)
				{
					mnMoveDrawStart=9;
					
					mnDrawCharCount=0;
					
					SoundPlayProcess("han_nabi.mp3");
				}
				else if(mnMoveDrawStart==9)
				{
					mnMoveDrawStart=0;	
					mnDrawCharCount=0;
				}
			}
		}
		else if(mnFunction==0)
		{
			// Function 0 clears the answer-end marker and the bitmap on every completion.
			if(mnGameCorrectInCorrectAnswerEnd==1 ||mnGameCorrectInCorrectAnswerEnd==2 )
			 {
				 mnGameCorrectInCorrectAnswerEnd=0;//reset
				 
				 m_TotovilBitmap=null;
			 }
			
			if( mnWordSelect!=0 && mnWordSelect!=1)
			{
				if( mnWordSelect==1)
				{
					if(mnMoveDrawStart==2)
					{
						mnMoveDrawStart=3;
						mnDrawCharCount=0;
						SoundPlayProcess("han_nabi.mp3");
					}
					else if(mnMoveDrawStart==3)
					{
						mnMoveDrawStart=4;
						mnDrawCharCount=0;
						SoundPlayProcess("han_nabi.mp3");
					}
					else if(mnMoveDrawStart==4)
					{
						mnMoveDrawStart=5;
						mnDrawCharCount=0;
						try {
							Thread.sleep(700);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						SoundPlayProcess("han_nabi.mp3");
					}
					else if(mnMoveDrawStart==5)
					{
						mnMoveDrawStart=6;
						mnDrawCharCount=0;
						SoundPlayProcess("han_nabi.mp3");
					}
					else if(mnMoveDrawStart==6)
					{
						mnMoveDrawStart=7;
						mnDrawCharCount=0;
						try {
							Thread.sleep(700);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						SoundPlayProcess("han_nabi.mp3");
					}
					else if(mnMoveDrawStart==7)
					{
						mnMoveDrawStart=8;
						mnDrawCharCount=0;
						
						Message msg = Message.obtain();
						msg.what = 2;
						handler.sendMessage(msg);
					}
					else if(mnMoveDrawStart==9)
					{
						mnMoveDrawStart=0;	
						mnDrawCharCount=0;
						
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}
			else
			{
				// Function 0 steps. Step 4 plays 8 and goes to 5. Step 5 starts timer 2. Steps 6
				// and 7 go to 8 and post. Steps 10 to 12 advance toward 13. Steps 13 and 14 unlock
				// keys and go to the next game.
				if(mnMoveDrawStart==-1)
				{
					GoToNextGame();
				}
				else if(mnMoveDrawStart==4)
				{
					mnMoveDrawStart=5;	
					
					if(((MainActivity) mContext).mnLanguage==1)
					{
						((MainActivity) mContext).PlaySystemImageMP3Change(8);
					}
					else
					{
						((MainActivity) mContext).PlaySystemImageMP3Change(8);
					}
				}
				else if(mnMoveDrawStart==5)
				{
					TimerStart2();
				}
				else if(mnMoveDrawStart==6)
				{
					mnMoveDrawStart=8;
					
					Message msg = Message.obtain();
					msg.what = 5110;
					msg.arg1 = 1;
					handler.sendMessage(msg);
				}
				else if(mnMoveDrawStart==7)
				{
					mnMoveDrawStart=8;
					
					Message msg = Message.obtain();
					msg.what = 5110;
					msg.arg1 = 1;
					handler.sendMessage(msg);
				}
				else if(mnMoveDrawStart!=8 && mnMoveDrawStart!=9)
				{
					if(mnMoveDrawStart==10)
					{
						mnMoveDrawStart=11;	
						
						Message msg = Message.obtain();
						msg.what = 5110;
						msg.arg1 = 1;
						handler.sendMessage(msg);
					}
					else if(mnMoveDrawStart==11)
					{
						mnMoveDrawStart=13;
						
						Message msg = Message.obtain();
						msg.what = 5110;
						msg.arg1 = 1;
						handler.sendMessage(msg);
					}
					else if(mnMoveDrawStart==12)
					{
						mnMoveDrawStart=13;	
						
						Message msg = Message.obtain();
						msg.what = 5110;
						msg.arg1 = 1;
						handler.sendMessage(msg);
					}
					else if(mnMoveDrawStart==13)
					{
						((MainActivity) mContext).m_boolKeyLock=0;
						
						GoToNextGame();
					}
					else if(mnMoveDrawStart==14)
					{
						((MainActivity) mContext).m_boolKeyLock=0;
						GoToNextGame();	
					}
					else if(mnMoveDrawStart==16)
					{
						((MainActivity) mContext).PlaySystemImageMP3Change(253);
						mnMoveDrawStart=14;	
					}
					else if(mnMoveDrawStart==21)
					{
						 // When the incorrect count is used up, the timer stops, the bitmap is
						 // dropped and sound 256 plays. Step 14 then moves on when that sound
						 // ends. Otherwise the countdown resumes.
						 if(GetInCorrectCountStateInCorrectPicture()!=true)
						 {
							 TimerCancel2();
							 m_TotovilBitmap=null;
							 ((MainActivity) mContext).PlaySystemImageMP3Change(256);
								
							 mnMoveDrawStart=14;
						 }
						 else
							 TimerRestart2();
					}
					else if(mnMoveDrawStart==22)//incorrectpicture
					{
						// The same check as step 21. When answers remain, step 16 plays 253 and
						// then reaches step 14.
						if(GetInCorrectCountStateInCorrectPicture()!=true)
						 {
							 TimerCancel2();
							 m_TotovilBitmap=null;
							 ((MainActivity) mContext).PlaySystemImageMP3Change(256);
								
							 mnMoveDrawStart=14;
						 }
						 else
							 mnMoveDrawStart=16;
					}
				}
				else
				{
					mnCharImageNum++;
					mnMoveDrawStart=9;
					mnMoveDrawStart=11;
					
					Message msg = Message.obtain();
					msg.what = 5110;
					msg.arg1 = 1;
					handler.sendMessage(msg);
				}
				
				// mnWordSelect is reset to 0 after every completion handled in this branch.
				mnWordSelect=0;
			}
		}
		else if(mnFunction==1)
		{
			if( mnWordSelect!=0 && mnWordSelect!=1)
			{
				if( mnWordSelect==1)
				{
					if(mnMoveDrawStart==2)
					{
						mnMoveDrawStart=3;
						mnDrawCharCount=0;
						SoundPlayProcess("han_nabi.mp3");
					}
					else if(mnMoveDrawStart==3)
					{
						mnMoveDrawStart=4;
						mnDrawCharCount=0;
						SoundPlayProcess("han_nabi.mp3");
					}
					else if(mnMoveDrawStart==4)
					{
						mnMoveDrawStart=5;
						mnDrawCharCount=0;
						try {
							Thread.sleep(700);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						SoundPlayProcess("han_nabi.mp3");
					}
					else if(mnMoveDrawStart==5)
					{
						mnMoveDrawStart=6;
						mnDrawCharCount=0;
						SoundPlayProcess("han_nabi.mp3");
					}
					else if(mnMoveDrawStart==6)
					{
						mnMoveDrawStart=7;
						mnDrawCharCount=0;
						try {
							Thread.sleep(700);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						SoundPlayProcess("han_nabi.mp3");
					}
					else if(mnMoveDrawStart==7)
					{
						mnMoveDrawStart=8;
						mnDrawCharCount=0;
						
						Message msg = Message.obtain();
						msg.what = 2;
						handler.sendMessage(msg);
					}
					else if(mnMoveDrawStart==9)
					{
						mnMoveDrawStart=0;	
						mnDrawCharCount=0;
						
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}
			else
			{
				// Function 1 is shifted by one step from function 0. Step 5 plays 8, and step 6
				// starts timer 2.
				if(mnMoveDrawStart==-1)
				{
					GoToNextGame();
				}
				else if(mnMoveDrawStart==5)
				{
					mnMoveDrawStart=6;	
					
					if(((MainActivity) mContext).mnLanguage==1)
					{
						((MainActivity) mContext).PlaySystemImageMP3Change(8);
					}
					else
					{
						((MainActivity) mContext).PlaySystemImageMP3Change(8);
					}
				}
				else if(mnMoveDrawStart==6)
				{
					TimerStart2();
				}
				else if(mnMoveDrawStart==7)
				{
					mnMoveDrawStart=9;
					
					Message msg = Message.obtain();
					msg.what = 5110;
					msg.arg1 = 1;
					handler.sendMessage(msg);
				}
				else if(mnMoveDrawStart==8)
				{
					mnMoveDrawStart=9;	
					
					Message msg = Message.obtain();
					msg.what = 5110;
					msg.arg1 = 1;
					handler.sendMessage(msg);
				}
				else if(mnMoveDrawStart==9)
				{
					mnMoveDrawStart=11;
					
					Message msg = Message.obtain();
					msg.what = 5110;
					msg.arg1 = 1;
					handler.sendMessage(msg);
				}
				else if(mnMoveDrawStart==10)
				{
					mnMoveDrawStart=11;	
					
					Message msg = Message.obtain();
					msg.what = 5110;
					msg.arg1 = 1;
					handler.sendMessage(msg);
				}
				else if(mnMoveDrawStart==11)
				{
					GoToNextGame();
				}
				
				mnWordSelect=0;
			}
		}
		else if(mnFunction==2)
		{
			// Function 2 steps. Step -1 plays 9. Steps 1 and 2 go to 3 and post. Step 3 pauses the
			// background, locks keys and plays 7. Step 4 posts. Step 5 starts recording.
			if(mnMoveDrawStart==-1)
			{
				mnMoveDrawStart= -2;
				((MainActivity) mContext).PlaySystemImageMP3Change(9);
			}
			else if(mnMoveDrawStart!=1 && mnMoveDrawStart!=2)
			{
				if(mnMoveDrawStart==3)
				{
					mnMoveDrawStart=4;
					((MainActivity) MainActivity.mContext).mpBackground.pause();
					((MainActivity) MainActivity.mContext).m_boolKeyLock=1;
					
					((MainActivity) mContext).PlaySystemImageMP3Change(7);
				}
				else if(mnMoveDrawStart==4)
				{
					mnMoveDrawStart=5;
					
					Message msg = Message.obtain();
					msg.what = 5110;
					msg.arg1 = 1;
					handler.sendMessage(msg);
				}
				else if(mnMoveDrawStart==5)
				{
					mnMoveDrawStart=6;
					
					((MainActivity) MainActivity.mContext).startRec();//start recording by voice
				}
			}
			else
			{
				mnMoveDrawStart=3;	
				
				Message msg = Message.obtain();
				msg.what = 5110;
				msg.arg1 = 1;
				handler.sendMessage(msg);
			}
		}
		else if(mnFunction==4)
		{
			// The intro runs only when no instrument is in use. Step 1 plays 221 and 251 together.
			// Step 2 unlocks keys and starts background sound 40.
			if(mbMusicInstrument==false)
			{
				if(mnMoveDrawStart==1)
				{
					SystemImageMp3SameTimePlay(221, 251);
					
					mnMoveDrawStart=2;	
				}
				else if(mnMoveDrawStart==2)
				{
					((MainActivity) mContext).m_boolKeyLock=0;
					mnMoveDrawStart=3;
					
					((MainActivity) mContext).PlayOnlySystemMP3Background(40);
				}
			}
			
			// Instrument numbers 1 to 7 map to sounds 14 to 20, the value plus 13; for example, 3
			// gives 16. Any other value plays nothing.
			switch (m_nInstrumentPreNum)
			{
			case 1:
			{
				((MainActivity) mContext).PlaySystemImageMP3Change(14);

				break;
			}
			case 2:
			{
				((MainActivity) mContext).PlaySystemImageMP3Change(15);
				
				break;
			}
			case 3:
			{
				((MainActivity) mContext).PlaySystemImageMP3Change(16);
			
				break;
			}
			case 4:
			{
				((MainActivity) mContext).PlaySystemImageMP3Change(17);
				
				break;
			}
			case 5:
			{
				((MainActivity) mContext).PlaySystemImageMP3Change(18);

				break;
			}
			case 6:
			{
				((MainActivity) mContext).PlaySystemImageMP3Change(19);
				
				break;
			}
			case 7:
			{
				((MainActivity) mContext).PlaySystemImageMP3Change(20);
				
				break;
			}
			default:
				break;
			}
			
			// Always reset, so one instrument selection plays its sound only once.
			m_nInstrumentPreNum=0;
		}
	 }
	}
}
