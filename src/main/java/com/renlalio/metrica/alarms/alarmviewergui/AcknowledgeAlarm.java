/*
 * A modal dialog that collects an operator's comment for acknowledging the selected alarms. The
 * constructor builds the layout and shows the dialog, and because the dialog is modal it returns
 * only after the dialog is hidden or disposed. The caller then reads isCancel and
 * getAckCommentText to learn the outcome. The Acknowledge button refuses a blank comment and, once
 * a comment is given, hides the dialog with the cancel flag cleared; Cancel disposes it with the
 * flag set.
 */
package com.renlalio.metrica.alarms.alarmviewergui;

import com.renlalio.metrica.alarms.gui.AlarmApplet;
import com.renlalio.metrica.cs.util.ui.CTSizeDocument;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * <p>Title: Acknowledge Alarm Window</p>
 * <p>Description: AcknowledgeAlarm window is provided for the operator to enter comments while acknowledging the alarm
 *
 */

public class AcknowledgeAlarm extends JDialog {

  
  protected JTextArea _commentsTextArea = new JTextArea();
  protected JLabel _commentTextAreaLabel = new JLabel();
  protected JButton _acknowledgeButton = new JButton();
  protected JButton _cancelButton = new JButton();
  
  /**
   * Starts true, so closing the window without pressing Acknowledge is reported as a cancel.
   */
  protected boolean _cancelPressed = true;  
  /**
   * This constructor is for instantiating the actual acknowledgement window which
   * is used by the operator to get the acknowledgement notes
   */
  public AcknowledgeAlarm(Component c) {
      // Any exception from init is only printed, so the constructor can still return a dialog that
      // was only partly built.
      super(AlarmApplet.getParentFrame(), "Acknowledge", true);
        try{
        init(c);
      }
      catch (Exception e){
        e.printStackTrace();
      }
      
  }
	
 

  /**
   * The text is trimmed, so a comment made only of spaces or newlines counts as empty.
   */
  public String getAckCommentText(){
    String tmp=this._commentsTextArea.getText();
    if (tmp != null) return tmp.trim();
    else return tmp;
  }
    
  
  public boolean isCancel(){
    return _cancelPressed; 
  }
  
  void acknowledgeButton_actionPerformed(ActionEvent e) {
    int i = 0;
    // An empty comment is refused and the dialog stays open, still counting as a cancel if closed.
    if(getAckCommentText().length() == 0){
      JOptionPane.showMessageDialog(this, "Please Enter Acknowledgement message",
                    "NULL Message", JOptionPane.ERROR_MESSAGE);
      return;
    }      
    // Cleared only after a non-blank comment has been accepted.
    this._cancelPressed = false;
      if (i == 0){ 	
        // The dialog is hidden rather than disposed, so the caller can still read the comment
        // after the constructor returns.
        this.setVisible(false);
      } else {
        this.dispose();
      }	
    }  
  
    /**
     * The flag is set again here because the operator may have tried an empty acknowledge before
     * cancelling.
     */
    void cancelButton_actionPerformed(ActionEvent e) {
      this._cancelPressed = true;
      this.dispose();
    }
    
    private void init(Component c) throws Exception {
      JPanel main = new JPanel(new BorderLayout(3,3));
      getContentPane().setLayout( new BorderLayout() );
      
      this._commentsTextArea.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
      this._commentsTextArea.setToolTipText("Acknowledgement text");
      this._commentsTextArea.setSelectedTextColor(Color.blue);
      this._commentsTextArea.setLineWrap(true);
      this._commentsTextArea.setRows(25);
      _commentsTextArea.setDocument(new CTSizeDocument(255));
    
      this._commentTextAreaLabel.setText("Enter your comments below for the alarms you have selected to acknowledge");
      
            
      this._acknowledgeButton.setText("Acknowledge");
      this._acknowledgeButton.addActionListener(new OnOkButton (this ));
      
      this._cancelButton.setText("Cancel");
      this._cancelButton.addActionListener(new OnCancelButton (this ));
      
      
    
      // The dialog is already modal from the super call; this sets modality again before it is
      // shown.
      this.setModal(true);
      this.setResizable(false);
    
      main.add(this._commentTextAreaLabel,BorderLayout.NORTH);
      main.add(this._commentsTextArea,BorderLayout.CENTER);
    
      JPanel tmp=new JPanel(new FlowLayout(FlowLayout.RIGHT));
      tmp.add(this._acknowledgeButton);
      tmp.add(this._cancelButton);
    
      this.setSize(new Dimension(475, 262));
      getContentPane().add(tmp,BorderLayout.SOUTH);
      getContentPane().add(main,BorderLayout.CENTER);
      main.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
      CTTheme.formatContainer(getContentPane());
  
      this.setLocation(300, 300);
      // Showing the dialog has to be the last step: with a modal dialog this call blocks until
      // Acknowledge hides it, or Cancel or the window close button ends it.
      this.setVisible(true);
    }

  public static void main(String[] args) {
  }
}
