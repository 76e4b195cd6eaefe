/*
 * Records one attempt at a question, then advances its revision stage through RevisionEngine and
 * saves the next due date.
 */
package dev.lockin.os

import dev.lockin.os.data.Attempt
import dev.lockin.os.data.Question
import dev.lockin.os.data.Revision
import dev.lockin.os.domain.AttemptResult
import dev.lockin.os.domain.RevisionEngine

import java.time.LocalDate

internal suspend fun LockinViewModel.logQuestionBody(q: Question,result: AttemptResult,seconds:Int,mistake:String,notes:String){val repeated=dao.hasAttempt(q.id);val question=dao.questionNow(q.id)?:q;dao.save(question)
dao.save(Attempt(LockinViewModel.id(),q.id,result.name,seconds,System.currentTimeMillis(),repeated,mistake,notes));val current=dao.revisionNow(q.id);val stage=current?.stage?:0;val next=RevisionEngine.INSTANCE.nextStage(stage,result)
// A correct answer to a question without a revision row saves none; new rows advance from stage 0.
if(current==null&&result==AttemptResult.Correct)return;dao.save(Revision(q.id,question.topicId,RevisionEngine.INSTANCE.nextDue(LocalDate.now(),next,result).toString(),next,current?.correctedMethod.orEmpty()))}
