/*
 * Reveals the result views, draws a random percentage and shows it with a message chosen by score
 * band; no input feeds the score.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.Drasavik.FastvideoDownloade.Result;

import java.util.Random;

public class ScoreRunnable implements Runnable{
    public final Result result;
    public ScoreRunnable(Result result){
        this.result=result;
    }
    @Override
    public void run() {
        result.oneMoreText.setVisibility(View.VISIBLE);
        result.successLayout.setVisibility(View.VISIBLE);
        // nextInt(96) yields 0 to 95, so the score runs from 5 to 100 inclusive; for example, a
        // draw of 0 gives 5 and a draw of 95 gives 100.
        int score = new Random().nextInt(( 100 - 5) + 1)+5;
        if(score >= 5 && score <= 20)
        {
            result.lettersText.setText("Nobody's Perfect!");
        }
        // This chain starts with a fresh if, so a score of exactly 20 first gets the message above
        // and then this one; at shared bounds such as 40 or 60, the earlier band in the chain
        // wins.
        if(score >= 20 && score <= 40)
        {
            result.lettersText.setText("Your are \n Bad Enogh!");
        }
        else if(score >= 40 && score <= 60)
        {
            result.lettersText.setText("Practice More!");
        }
        else if(score >= 60 && score <= 70)
        {
            result.lettersText.setText("Not Bad, Hah!");
        }
        else if(score >= 70 && score <= 80)
        {
            result.lettersText.setText("Your are \n Hot Enough!");
        }
        else if(score >= 80 && score <= 90)
        {
            result.lettersText.setText("Your are \n Too Hot!");
        }
        else if(score >= 90 && score <= 100)
        {
            result.lettersText.setText("Your On Fire!");
        }
        result.amountText.setText(score +" %");
    }
}
