/*
 * Draws a background ring and, over it, a progress arc whose length is progress percent of a full
 * turn, starting at 12 o'clock. When speed is non-zero, a measure pass starts a CountDownTimer
 * that raises progress one step at a time from about zero up to the set value, redrawing on each
 * tick. The timer field doubles as the running flag: onMeasure starts an animation only while it
 * is null, and onFinish clears it.
 */
package com.zenreria.app.auxiliarypolice.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

/**
 * 参数说明：
 * backgroundColor:背景圆颜色
 * progressColor：进度圆颜色
 * radius:背景圆半径
 * strokeWidth：画笔宽度
 * progress：当前进度（百分比）
 * speed; 动画每一步的间隔，为0时不走动画
 *
 **/
public class CircleProgressView extends View {
        public float radius = 200;
        public int maxValue = 60;

        /**
         * A percentage where 100 draws a full circle; the value is also the animation's target and
         * its number of steps.
         */
        public double progress = 68;

        public Paint circlePaint;
        public Paint progressPaint;

    public Paint auxPaint;
        public int strokeWidth = 10;
        public int backgroundColor = Color.GRAY;
        public int progressColor = Color.GREEN;

        public int centerColor = Color.BLACK;

        /**
         * Milliseconds between animation steps; each step adds one percent.
         */
        public int speed =0;

        public CountDownTimer timer;



        public CircleProgressView(Context context) {
            super(context);
        }
        public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public CircleProgressView(Context context, AttributeSet attrs) {
            super(context, attrs);

        }

        /**
         * Rebuilt on every draw, so colors and stroke width set through the setters take effect on
         * the next onDraw with no further work.
         */
        private void initPaints() {
            circlePaint = new Paint();
            circlePaint.setColor(backgroundColor);
            circlePaint.setAntiAlias(true);
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setStrokeWidth(strokeWidth);

            progressPaint = new Paint();
            progressPaint.setColor(progressColor);
            progressPaint.setAntiAlias(true);
            progressPaint.setStyle(Paint.Style.STROKE);
            progressPaint.setStrokeWidth(strokeWidth);
    }
    public void setColors(int backgroundColor,int progressColor,int centerColor) {
            this.backgroundColor = backgroundColor;
            this.progressColor = progressColor;
            this.centerColor = centerColor;
            invalidate();
    }

    public void startAnimation() {
            final double value = progress;
            // The total time is speed times the target, one tick per percent: with speed 10 and
            // progress 68, the timer runs 680 ms in 10 ms steps.
            timer = new CountDownTimer((long) (speed * value), speed) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Progress is the target minus the whole steps still left; with 500 ms left,
                    // speed 10 and target 68, that gives 68 - 50 = 18.
                    setProgress(value - (int) (millisUntilFinished / speed));
                    invalidate();
                }

                @Override
                public void onFinish() {
                    // Sets the exact target, so the final frame shows the full value whatever the
                    // last tick drew.
                    setProgress(value);
                    invalidate();
                    cancel();
                    timer = null;
                }
            }.start();
        }

        /**
         * A running animation is ended at its target when the view leaves the window; a later
         * measure pass starts it again.
         */
        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if (timer != null) {
                timer.onFinish();
            }
        }

        /**
         * Draws the background circle of the given radius around the view's center, then the arc
         * clockwise from -90 degrees; with progress 68 the arc sweeps 68 × 360 / 100 = 244.8
         * degrees.
         */
        @SuppressLint("NewApi")
        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            initPaints();

            float centerX = getWidth() / 2;
            float centerY = getHeight() / 2;

            // 绘制背景圆
            canvas.drawCircle(centerX, centerY, radius, circlePaint);

            // 计算扇形弧度
            float sweepAngle = (float) (progress * 360 / 100);

            // 计算起始弧度，使得扇形从12点钟方向开始
            float startAngle = -90;


            // 绘制扇形
            canvas.drawArc(centerX - radius, centerY - radius, centerX + radius, centerY + radius,
                    startAngle, sweepAngle, false, progressPaint);
            }


        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The animation is started from measure only when speed is non-zero and none is running.
            // With speed 0, progress is drawn directly.
            if (this.speed!=0 && timer == null){
                startAnimation();
            }
        }


        /**
         * Does not invalidate, so callers that need a redraw must invalidate themselves, as the
         * timer callbacks do.
         */
        public void setProgress(double progress) {
            this.progress = progress;
        }
        public void setRadius(float radius){
            this.radius   = radius;
            invalidate();
        }
        public void setStokewidth(int strokeWidth){
            this.strokeWidth   = strokeWidth;
            invalidate();
        }
        /**
         * Takes effect only when a later measure pass finds no running timer.
         */
        public void setSpeed(int speed){
            this.speed   = speed;
        }

}
